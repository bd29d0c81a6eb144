// Stand-in for Razorpay Checkout's response (obfuscated name r0_2): its body (b), or null.
package com.razorpay;

public class r0_2 {
    public final String b;

    public r0_2(String body) {
        this.b = body;
    }
}
