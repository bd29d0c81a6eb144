/*
 * Fills Payment's view fields from an inflated view and later clears them. The constructor looks
 * up every view by id and sets it on the target. unbind nulls those same fields and detaches the
 * target, and a second unbind fails.
 */
package com.pritania.ui.payment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritania.R;
import com.paypal.checkout.paymentbutton.PaymentButton;
import com.stripe.android.view.CardInputWidget;

/**
 * The view binding of Payment's @BindView fields, which ButterKnife.bind finds by its name
 * (there is no annotation processor to write it).
 */
public class Payment_ViewBinding implements Unbinder {
    public Payment target;

    /**
     * Each findRequiredViewAsType fails with an error naming the field when the id is missing or
     * the view has a different type, so a layout mismatch shows up at bind time rather than as a
     * later null.
     */
    public Payment_ViewBinding(Payment target, View view) {
        this.target = target;

        target.relativeLayout = Utils.findRequiredViewAsType(view, R.id.relativeLayout,
                "field 'relativeLayout'", RelativeLayout.class);
        target.cardInputWidget = Utils.findRequiredViewAsType(view, R.id.card_component,
                "field 'cardInputWidget'", CardInputWidget.class);
        target.formContainer = Utils.findRequiredViewAsType(view, R.id.card_form_container,
                "field 'formContainer'", LinearLayout.class);
        target.sumbitSubscribe = Utils.findRequiredViewAsType(view, R.id.sumbit_subscribe,
                "field 'sumbitSubscribe'", Button.class);
        target.loader = Utils.findRequiredViewAsType(view, R.id.loader, "field 'loader'", ProgressBar.class);
        target.payPalButton = Utils.findRequiredViewAsType(view, R.id.paypal_method,
                "field 'payPalButton'", PaymentButton.class);
    }

    @Override
    public void unbind() {
        // The target is taken into a local and the field cleared first, so a repeated unbind finds
        // null and throws instead of clearing the views twice.
        Payment target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the view references stops the Payment instance from holding the old views after
        // unbinding.
        target.relativeLayout = null;
        target.cardInputWidget = null;
        target.formContainer = null;
        target.sumbitSubscribe = null;
        target.loader = null;
        target.payPalButton = null;
    }
}
