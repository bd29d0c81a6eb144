// Stand-in for Razorpay Checkout's checkout script updater (obfuscated name a0_2).
package com.razorpay;

import android.content.Context;

public class a0_2 {
    public Context a;
}
