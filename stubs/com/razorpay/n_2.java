// Stand-in for Razorpay Checkout's preloaded web view (obfuscated name n_2).
package com.razorpay;

import android.webkit.WebView;

public final class n_2 {
    public static WebView a;
    public static int b;
    public static boolean c;

    private n_2() {
    }
}
