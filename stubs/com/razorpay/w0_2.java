// Stand-in for Razorpay Checkout's checkout presenter (obfuscated name w0_2). No payment is taken
// here: whatever the page reports as complete is answered as cancelled.
package com.razorpay;

import org.json.JSONObject;

public class w0_2 {
    public static final String CANCELLED = "Payment cancelled";

    /** The web views (a d1_2). */
    public Object b;

    /** The page reports the payment complete. */
    public void K(JSONObject data) {
        A(0, CANCELLED);
    }

    /** The payment failed or was cancelled. */
    public void A(int code, String message) {
    }

    /** The page sends data to the merchant. */
    public void F(String data) {
    }

    /** The page posts a message to the second web view. */
    public void B(JSONObject message) {
    }
}
