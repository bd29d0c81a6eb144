// Stand-in for Razorpay Checkout's OTP permission holder (obfuscated name o0_2).
package com.razorpay;

public class o0_2 {
}
