// Stand-in for Stripe's PaymentConfiguration. Nothing here reads the publishable key: it is not kept.
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {
    private PaymentConfiguration() {
    }

    public static void init(Context context, String key) {
    }
}
