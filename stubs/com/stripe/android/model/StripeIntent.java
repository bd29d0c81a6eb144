// Stand-in for Stripe's StripeIntent: what a payment intent has in common with others.
package com.stripe.android.model;

public interface StripeIntent {
    Status getStatus();

    /**
     * Stripe has more statuses, such as RequiresAction.
     */
    enum Status {
        RequiresPaymentMethod,
        Succeeded
    }
}
