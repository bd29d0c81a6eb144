/*
 * Reacts to the account update that follows a plan purchase on the payment screen. On success, it
 * restarts the app from the splash screen and closes the payment screen.
 */
package payments;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pritania.R;
import com.pritania.ui.payment.Payment;
import com.pritania.ui.splash.SplashActivity;

import app.network.Resource;
import subscription.SubscriptionInfo;

/**
 * Shows the backend's answer to a plan purchase on the payment screen: on success the app starts
 * again from the splash screen, so the account is read anew; otherwise the screen says the
 * subscription was refused.
 */
public final class SubscriptionObserver implements Observer<Resource<SubscriptionInfo>> {
    public final Payment payment;

    /** kind: the request's variant; 0, the payment screen's, is the only one named. */
    public SubscriptionObserver(Payment payment, int kind) {
        // The screen is the toast context and the activity that starts the splash screen.
        this.payment = payment;
    }

    @Override
    public void onChanged(Resource<SubscriptionInfo> resource) {
        // Only SUCCESS counts as done. Every other status ends in the refusal toast.
        if (resource.status == Resource.Status.SUCCESS) {
            Toast.makeText(payment, R.string.subscription_done, Toast.LENGTH_SHORT).show();
            payment.startActivity(new Intent(payment, SplashActivity.class));
            // finish() after startActivity removes the payment screen, so going back from the
            // splash screen does not return to it.
            payment.finish();
        } else {
            Toast.makeText(payment, R.string.subscription_refused, Toast.LENGTH_SHORT).show();
        }
    }
}
