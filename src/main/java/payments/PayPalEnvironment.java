/*
 * Gives the PayPal-only screen an approval handler that holds no state and is shared as one
 * instance.
 */
package payments;

import com.paypal.checkout.approve.OnApprove;

import logging.Logger;

/**
 * The approval handler the PayPal-only screen gives its button: it holds no screen, so it only
 * logs the approved order.
 */
public final class PayPalEnvironment implements OnApprove {
    public static final PayPalEnvironment DEFAULT = new PayPalEnvironment();

    /**
     * The private constructor makes DEFAULT the only instance.
     */
    private PayPalEnvironment() {
    }

    @Override
    public void onApprove(String orderId) {
        // The order id is only logged, and no account change follows from here.
        Logger.log("PayPal order approved: %s", orderId);
    }
}
