// Stand-in for Razorpay Checkout's OTP script updater (obfuscated name l0_2).
package com.razorpay;

import android.content.Context;

public class l0_2 {
    public Context a;
}
