// Stand-in for Razorpay Checkout's analytics events (obfuscated name a_2).
package com.razorpay;

public enum a_2 {
    OTP_RECEIVED
}
