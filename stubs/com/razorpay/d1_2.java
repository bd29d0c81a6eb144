// Stand-in for Razorpay Checkout's web views (obfuscated name d1_2): the checkout page (c) and a
// second page. No Razorpay page is loaded here, so loading and focusing do nothing.
package com.razorpay;

import android.webkit.WebView;

public class d1_2 {
    public WebView c;

    /** Loads a url, or runs a "javascript:" line, in web view 1 or 2. */
    public void f(int webView, String url) {
    }

    /** Brings web view 1 or 2 to the front. */
    public void g(int webView) {
    }
}
