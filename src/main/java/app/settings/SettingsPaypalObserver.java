/*
 * Reuses the card observer's handling unchanged; it only passes the activity on to
 * SettingsStripeObserver.
 */
package app.settings;

import com.pritania.ui.settings.SettingsActivity;

/**
 * Answers the settings screen's cancelling of a PayPal subscription, as for a card one.
 */
public class SettingsPaypalObserver extends SettingsStripeObserver {
    public SettingsPaypalObserver(SettingsActivity activity) {
        super(activity);
    }
}
