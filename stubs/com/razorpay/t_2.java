// Stand-in for Razorpay Checkout's response callback (obfuscated name t_2).
package com.razorpay;

public interface t_2 {
    /** The response of a request. */
    void b(r0_2 response);
}
