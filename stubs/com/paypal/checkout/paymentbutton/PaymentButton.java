// Stand-in for PayPal Checkout's PaymentButton. There is no PayPal checkout here: a click ends it
// as cancelled, through the error listener, unless a test's own call to approveNextCheckout() came
// first.
package com.paypal.checkout.paymentbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.error.OnError;

public class PaymentButton extends FrameLayout {
    private static String approvedOrderId;

    public PaymentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** For tests only: the next checkout is approved with this order id. */
    public static void approveNextCheckout(String orderId) {
        approvedOrderId = orderId;
    }

    public void setup(OnApprove onApprove, OnError onError) {
        setOnClickListener(v -> {
            String orderId = approvedOrderId;
            approvedOrderId = null;
            if (orderId != null) {
                onApprove.onApprove(orderId);
            } else {
                onError.onError("cancelled");
            }
        });
    }
}
