// Stand-in for Razorpay Checkout's dialog answer callback (obfuscated name l_2).
package com.razorpay;

public interface l_2 {
    /** The positive button was clicked. */
    void g();

    /** The negative button was clicked. */
    void q();
}
