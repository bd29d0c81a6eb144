// Stand-in for Razorpay Checkout's analytics scopes (obfuscated name b_2).
package com.razorpay;

public enum b_2 {
    PAYMENT
}
