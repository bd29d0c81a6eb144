/*
 * Turns a PayPal checkout error into a short toast on the screen that started the payment.
 */
package payments;

import android.app.Activity;
import android.widget.Toast;

import com.paypal.checkout.error.OnError;
import com.pritania.R;

/**
 * Told by the PayPal button when its checkout ends without a payment: tells the user on the
 * payment screen that started it.
 */
public final class PayPalErrorListener implements OnError {
    public final Activity activity;

    public PayPalErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String reason) {
        // reason fills the format argument of paypal_payment_not_made, so the user sees why the
        // checkout ended.
        Toast.makeText(activity, activity.getString(R.string.paypal_payment_not_made, reason), Toast.LENGTH_SHORT).show();
    }
}
