// Stand-in for Razorpay Checkout's analytics (obfuscated name d_2): nothing is sent anywhere, the
// reports are only logged.
package com.razorpay;

import android.util.Log;

import java.util.Map;

public final class d_2 {
    private d_2() {
    }

    /** Reports an error at a level ("critical", "error", "warning"...). */
    public static void f(Throwable error, String level, String message) {
        Log.w("com.razorpay.checkout", level + ": " + message, error);
    }

    /** Tracks an event with its properties. */
    public static void k(a_2 event, Map<String, Object> properties) {
        Log.d("com.razorpay.checkout", event + " " + properties);
    }
}
