// Stand-in for Razorpay Checkout's downloader (obfuscated name p1_2). There is no Razorpay server
// here: every request is answered at once with an empty response.
package com.razorpay;

public final class p1_2 {
    private p1_2() {
    }

    public static void a(String url, t_2 callback) {
        callback.b(new r0_2(null));
    }
}
