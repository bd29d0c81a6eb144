package com.pritania.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import com.pritania.ui.login.LoginActivity;
import com.pritania.ui.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import auth.AuthResponse;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.ConfigHolder;
import subscription.SubscriptionInfo;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public SharedPreferences preferences;
    public PlayerSettings tokenManager;
    public ConfigHolder authManager;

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

    /** Logout forgets the login and the account; the splash screen it restarts at opens the login screen. */
    @Test
    public void logoutReturnsToTheLoginScreenWithTheStoredLoginGone() throws InterruptedException {
        AppInitializer.inject(this);
        AuthResponse stored = new AuthResponse();
        stored.accessToken = "stored";
        tokenManager.saveToken(stored);
        SubscriptionInfo user = new SubscriptionInfo();
        user.email = "demo@pritania.local";
        authManager.saveUser(user);
        Intent next;
        try (ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            c.get().binding.logout.performClick();
            assertTrue(c.get().isFinishing());
            next = Shadows.shadowOf(c.get()).getNextStartedActivity();
        }
        assertNull(tokenManager.getToken().getAccessToken());
        assertNull(authManager.getUser().email);
        try (ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, next).setup()) {
            LocalBackend.await(c.get()::isFinishing);
            assertEquals(LoginActivity.class.getName(),
                    Shadows.shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
