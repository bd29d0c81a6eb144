/*
 * Lets the parent onCreate build and bind the payment screen, then hides its PayPal button so that
 * only card payment remains.
 */
package com.pritania.ui.payment;

import android.os.Bundle;
import android.view.View;

/**
 * The payment screen when the settings offer only cards (Stripe): the payment screen with its
 * PayPal button hidden.
 */
public class PaymentStripe extends Payment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payPalButton.setVisibility(View.GONE);
    }
}
