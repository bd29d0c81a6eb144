// Stand-in for Razorpay Checkout's callback that stores a new OTP script (obfuscated name c_2).
// No script is downloaded here, so there is nothing to store.
package com.razorpay;

public class c_2 implements t_2 {
    public final l0_2 updater;
    public final String version;

    public c_2(l0_2 updater, String version) {
        this.updater = updater;
        this.version = version;
    }

    @Override
    public void b(r0_2 response) {
    }
}
