// Stand-in for Razorpay Checkout's analytics properties (obfuscated name w_2).
package com.razorpay;

import java.util.HashMap;
import java.util.Map;

public final class w_2 {
    /** Properties of the payment in progress. */
    public static final Map<String, Object> r = new HashMap<>();

    private w_2() {
    }
}
