/*
 * Saves a settings switch's new state as a boolean preference whose key is chosen by `kind`: 0
 * "autoplay_check", 1 "switch_push_notification", 2 "wifi_check", and any other value
 * "enable_extentions". For kind 1 it also subscribes to or unsubscribes from the "/topics/all"
 * Firebase Messaging topic, so the stored flag and the subscription change together.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pritania.ui.settings.SettingsActivity;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which boolean preference this switch stores.
    public final int kind;

    public final SettingsActivity activity;

    public SettingsSwitchListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 2: {
                SettingsActivity settingsActivity = this.activity;
                // Each branch stores the same value as isChecked; for example, turning this switch
                // off stores false under "wifi_check".
                if (isChecked) {
                    settingsActivity.editor.putBoolean("wifi_check", true)
                            .apply();
                } else {
                    settingsActivity.editor.putBoolean("wifi_check", false)
                            .apply();
                }
            }
            return;
            case 0: {
                SettingsActivity settingsActivity = this.activity;
                if (isChecked) {
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so a read straight after sees the new state.
                    settingsActivity.editor.putBoolean("autoplay_check", true)
                            .apply();
                } else {
                    settingsActivity.editor.putBoolean("autoplay_check", false)
                            .apply();
                }
            }
            return;
            case 1: {
                SettingsActivity settingsActivity = this.activity;
                if (isChecked) {
                    settingsActivity.editor.putBoolean("switch_push_notification", true)
                            .apply();
                    // The subscription runs asynchronously and returns a Task that is not checked
                    // here, so the preference is already saved whatever the outcome.
                    FirebaseMessaging.getInstance()
                            .subscribeToTopic("/topics/all");
                } else {
                    settingsActivity.editor.putBoolean("switch_push_notification", false)
                            .apply();
                    FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic("/topics/all");
                }
            }
            return;
            default: {
                SettingsActivity settingsActivity = this.activity;
                if (isChecked) {
                    // Kinds other than 0, 1 and 2 all land here, so any unknown kind writes this
                    // key.
                    settingsActivity.editor.putBoolean("enable_extentions", true)
                            .apply();
                } else {
                    settingsActivity.editor.putBoolean("enable_extentions", false)
                            .apply();
                }
            }
        }
    }
}
