// Stand-in for Stripe's ConfirmPaymentIntentParams: a card to pay a payment intent with.
package com.stripe.android.model;

public final class ConfirmPaymentIntentParams {
    private ConfirmPaymentIntentParams() {
    }

    public static ConfirmPaymentIntentParams createWithPaymentMethodCreateParams(
            PaymentMethodCreateParams paymentMethod, String clientSecret) {
        // Ignores both arguments, unlike Stripe.
        return new ConfirmPaymentIntentParams();
    }
}
