// Stand-in for Razorpay Checkout's helpers (obfuscated name k_2).
package com.razorpay;

import android.content.Context;
import android.webkit.WebView;

public final class k_2 {

    private k_2() {
    }

    /** Sets a web view up for the checkout pages. */
    public static void u(Context context, WebView webView, boolean debuggable) {
        webView.getSettings().setJavaScriptEnabled(true);
    }
}
