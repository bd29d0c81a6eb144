// Stand-in for Razorpay Checkout's device details callback (obfuscated name t0_2).
package com.razorpay;

import org.json.JSONObject;

public interface t0_2 {
    void n(JSONObject details);
}
