/*
 * An RxJava observer for a subscription-cancel call. Each emitted SubscriptionInfo is saved
 * through the activity's authManager, followed by a "cancelled" toast, while an error shows a
 * failure toast instead. Subscribe and completion do nothing, so the Disposable is not kept.
 */
package app.settings;

import android.widget.Toast;

import com.pritania.R;
import com.pritania.ui.settings.SettingsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import subscription.SubscriptionInfo;

/**
 * Answers the settings screen's cancelling of a card subscription: stores the account the backend
 * sends back (free again) and says that the subscription is cancelled, or that it could not be.
 */
public class SettingsStripeObserver implements Observer<SubscriptionInfo> {
    public final SettingsActivity activity;

    public SettingsStripeObserver(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SubscriptionInfo user) {
        // The account is stored first, so it matches the server's reply before the user is told.
        activity.authManager.saveUser(user);
        Toast.makeText(activity, R.string.subscription_cancelled, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, R.string.subscription_cancel_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
