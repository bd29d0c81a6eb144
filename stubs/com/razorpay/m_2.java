// Stand-in for Razorpay Checkout's web view client of the preloaded page (obfuscated name m_2).
package com.razorpay;

import android.webkit.WebViewClient;

public class m_2 extends WebViewClient {
}
