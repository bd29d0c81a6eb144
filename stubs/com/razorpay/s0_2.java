// Stand-in for Razorpay Checkout's OTP reader (obfuscated name s0_2): its context (g), its input
// view (a) and whether an OTP came from Razorpay (f) or from the bank (o).
package com.razorpay;

import android.content.Context;
import android.view.View;

public class s0_2 {
    public Context g;
    public View a;
    public boolean f;
    public boolean o;
}
