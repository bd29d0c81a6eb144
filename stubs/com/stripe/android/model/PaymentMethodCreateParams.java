// Stand-in for Stripe's PaymentMethodCreateParams: the card entered in the card widget.
package com.stripe.android.model;

public final class PaymentMethodCreateParams {
}
