/*
 * Checks where SplashActivity hands control after starting. start() runs the splash until it
 * finishes, asserts that the settings it loaded carry the app name, and returns the intent the
 * splash started; each test compares that intent's target with the screen it expects next.
 */
package com.pritania.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.login.LoginActivity;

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

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public PlayerSettings tokenManager;

    private Intent start() throws InterruptedException {
        try (ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup()) {
            // The next activity exists only once the splash finishes, which happens after its
            // settings load.
            LocalBackend.await(() -> c.get().isFinishing());
            assertEquals("Pritania", c.get().settingsManager.getSettings().appName);
            return Shadows.shadowOf(c.get()).getNextStartedActivity();
        }
    }

    @Test
    public void loadsTheSettingsThenHandsOnToLoginWithoutAStoredLogin() throws InterruptedException {
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void handsOnToTheMainScreenWithAStoredLogin() throws InterruptedException {
        AuthResponse stored = new AuthResponse();
        stored.accessToken = "stored";
        // This test injects only to reach tokenManager; the token has to be saved before start()
        // builds the splash, or the splash would see no login.
        AppInitializer.inject(this);
        tokenManager.saveToken(stored);
        assertEquals(BaseActivity.class.getName(), start().getComponent().getClassName());
    }
}
