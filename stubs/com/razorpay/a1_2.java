// Stand-in for Razorpay Checkout's config of its checkout script (obfuscated name a1_2).
package com.razorpay;

public final class a1_2 {
    private static final j_2 CONFIG = new j_2();

    private a1_2() {
    }

    public static j_2 g() {
        return CONFIG;
    }
}
