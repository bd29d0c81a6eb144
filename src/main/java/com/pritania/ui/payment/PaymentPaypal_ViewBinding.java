/*
 * ButterKnife binding for PaymentPaypal. The constructor looks up the required PayPal button and
 * loader by id and casts them into the activity's fields. The unbind method releases them exactly
 * once.
 */
package com.pritania.ui.payment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.pritania.R;
import com.paypal.checkout.paymentbutton.PaymentButton;

import butterknife.internal.Utils;

public class PaymentPaypal_ViewBinding implements Unbinder
{
    public PaymentPaypal target;

    public PaymentPaypal_ViewBinding(PaymentPaypal target, View view) {
        this.target = target;

        target.payPalButton = Utils.castView(Utils.findRequiredView(view, R.id.paypal_method,
                "field 'payPalButton'"), R.id.paypal_method, "field 'payPalButton'", PaymentButton.class);
        target.loader = Utils.castView(Utils.findRequiredView(view, R.id.loader,
                "field 'loader'"), R.id.loader, "field 'loader'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PaymentPaypal target = this.target;

        // A second unbind finds target already null and throws, so the clearing below runs only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.payPalButton = null;
        target.loader = null;
    }
}
