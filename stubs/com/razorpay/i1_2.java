// Stand-in for Razorpay Checkout's web chrome client of the preloaded page (obfuscated name i1_2).
package com.razorpay;

import android.webkit.WebChromeClient;

public class i1_2 extends WebChromeClient {
}
