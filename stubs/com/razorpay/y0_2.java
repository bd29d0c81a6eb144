// Stand-in for Razorpay Checkout's confirmation dialog (obfuscated name y0_2) of a checkout (d).
package com.razorpay;

public class y0_2 {
    public w0_2 d;
}
