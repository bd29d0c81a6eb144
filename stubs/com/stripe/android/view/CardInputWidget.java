// Stand-in for Stripe's CardInputWidget: the card form. It draws nothing and always holds a card,
// which the Stripe stand-in declines.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

public class CardInputWidget extends FrameLayout {
    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        // Never null; Stripe gives null for an invalid card.
        return new PaymentMethodCreateParams();
    }
}
