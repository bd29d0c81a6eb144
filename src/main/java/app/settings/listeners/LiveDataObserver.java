/*
 * On each new account value, a non-null account whose premium equals 1 runs GetCodeClickListener's
 * click as if it had been tapped. A null account, or any other premium value, does nothing.
 */
package app.settings.listeners;

import androidx.lifecycle.Observer;

import com.pritania.ui.settings.SettingsActivity;

import app.ads.GetCodeClickListener;
import subscription.SubscriptionInfo;

/**
 * Receives the signed-in account on the settings screen (its view model's verifyResult); kind 0,
 * the subscription entry: a premium account is asked to confirm cancelling its subscription
 * (GetCodeClickListener's dialog); a free account has none to cancel.
 */
public final class LiveDataObserver implements Observer<SubscriptionInfo> {
    public final SettingsActivity activity;
    public final int kind;

    public LiveDataObserver(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(SubscriptionInfo info) {
        if (info != null && info.getPremium() == 1) {
            // No view was tapped, so null is passed as the view.
            new GetCodeClickListener(activity, info).onClick(null);
        }
    }
}
