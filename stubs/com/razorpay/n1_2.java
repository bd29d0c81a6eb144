// Stand-in for Razorpay Checkout's config of its OTP script (obfuscated name n1_2).
package com.razorpay;

public final class n1_2 {
    private static final j_2 CONFIG = new j_2();

    private n1_2() {
    }

    public static j_2 g() {
        return CONFIG;
    }
}
