// Stand-in for Stripe's ConfirmPaymentIntentParams: a card to pay a payment intent with.
package com.stripe.android.model;

public final class ConfirmPaymentIntentParams {
    private final String clientSecret;

    private ConfirmPaymentIntentParams(PaymentMethodCreateParams paymentMethod, String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public static ConfirmPaymentIntentParams createWithPaymentMethodCreateParams(
            PaymentMethodCreateParams paymentMethod, String clientSecret) {
        return new ConfirmPaymentIntentParams(paymentMethod, clientSecret);
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
