// Stand-in for Stripe's Stripe client. No card is charged here: a confirmed payment is declined
// (status RequiresPaymentMethod), unless a test's own call to approveNextPayment() came first.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

public class Stripe {
    private static boolean approveNext;

    private ConfirmPaymentIntentParams pending;

    public Stripe(Context context, String publishableKey) {
    }

    /** For tests only: the next confirmed payment succeeds. */
    public static void approveNextPayment() {
        approveNext = true;
    }

    public void confirmPayment(Activity activity, ConfirmPaymentIntentParams params) {
        // Only keeps the params, unlike Stripe, which sends them to its API.
        pending = params;
    }

    /**
     * Answers the pending confirmation, if there is one, through the callback; returns whether
     * there was one.
     */
    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        // Ignores requestCode and data; Stripe answers only its own request code.
        ConfirmPaymentIntentParams params = pending;
        if (params == null) {
            return false;
        }
        pending = null;
        StripeIntent.Status status = approveNext
                ? StripeIntent.Status.Succeeded
                : StripeIntent.Status.RequiresPaymentMethod;
        approveNext = false;
        callback.onSuccess(new PaymentIntentResult(new PaymentIntent(status)));
        return true;
    }
}
