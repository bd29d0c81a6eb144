package com.pritania.ui.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import injection.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    public SharedPreferences preferences;

    /** The Wi-Fi switch stores wifi_check, which the trailer and player screens read; it starts off. */
    @Test
    public void theWifiSwitchStoresItsPreference() {
        AppInitializer.inject(this);
        try (ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            assertFalse(c.get().binding.wifiSwitch.isChecked());
            c.get().binding.wifiSwitch.performClick();
            assertTrue(preferences.getBoolean("wifi_check", false));
        }
    }
}
