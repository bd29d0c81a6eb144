/*
 * Tests the login screen's sign-in, registration and access-code gate in Robolectric against the
 * LocalBackend rule, and also the API client's token refresh. The login helpers drive the real
 * form, wait for the screen to finish and confirm the main screen was started. Only after that do
 * they inject the fields, so tests that read them after a login see the stored token and account.
 * Failures are checked through the latest toast and a screen that stays open.
 */
package com.pritania.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.pritania.R;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.register.RegistrationSucess;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiService;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import settings.SettingsResponse;
import util.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    /**
     * Filled by AppInitializer.inject(this), which runs only inside login(...) or at the start of
     * tests that need the fields earlier.
     */
    public PlayerSettings tokenManager;
    public ConfigHolder authManager;
    public ApiService api;
    public AdsManager settingsManager;

    private void login() throws InterruptedException {
        // Uses the account the backend already knows, for tests that only need a signed-in client.
        login("demo@pritania.local", "demo1234");
    }

    private void login(String email, String password) throws InterruptedException {
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity screen = c.get();
            ((EditText) screen.findViewById(R.id.tv_email)).setText(email);
            ((EditText) screen.findViewById(R.id.tv_password)).setText(password);
            screen.findViewById(R.id.btn_login).performClick();
            // The screen finishing is the sign the login went through; a failed login keeps it
            // open, so this wait would not be met.
            LocalBackend.await(screen::isFinishing);
            assertEquals(BaseActivity.class.getName(),
                    Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        // Injected after the screen has stored the token, so fields read afterwards see the state
        // the login wrote.
        AppInitializer.inject(this);
    }

    /** The backend refuses the password: the screen says so, stays open and stores no login. */
    @Test
    public void aWrongPasswordSaysThatTheLoginFailed() throws InterruptedException {
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity screen = c.get();
            ((EditText) screen.findViewById(R.id.tv_email)).setText("demo@pritania.local");
            ((EditText) screen.findViewById(R.id.tv_password)).setText("wrong");
            screen.findViewById(R.id.btn_login).performClick();
            // The failure is reported after the backend answers, so the test waits for any toast
            // and then checks its text.
            LocalBackend.await(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
            // Read through the screen's own token holder; a null access token means no login was
            // stored.
            assertNull(screen.tokenManager.getToken().getAccessToken());
        }
    }

    /**
     * A new account opens the registration success screen; its email and password then log in,
     * which stores the token and the account fetched with it and opens the main screen.
     */
    @Test
    public void aNewAccountLogsInAfterRegistering() throws InterruptedException {
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity screen = c.get();
            ((EditText) screen.findViewById(R.id.tv_name)).setText("New Viewer");
            ((EditText) screen.findViewById(R.id.tv_email)).setText("new@pritania.local");
            ((EditText) screen.findViewById(R.id.tv_password)).setText("secret99");
            // All three fields are filled, and a finished screen together with the success
            // screen's intent mark the account as created.
            screen.findViewById(R.id.btn_register).performClick();
            LocalBackend.await(screen::isFinishing);
            assertEquals(RegistrationSucess.class.getName(),
                    Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        // Logging in through the form with the new credentials proves the backend kept the
        // account, and login(...) also injects the fields checked next.
        login("new@pritania.local", "secret99");
        assertNotNull(tokenManager.getToken().getAccessToken());
        assertEquals("new@pritania.local", authManager.getUser().email);
    }

    /** The backend refuses an empty name as it refuses a taken email: the screen says so and stays open. */
    @Test
    public void aRegistrationWithAnEmptyFieldIsRefused() throws Exception {
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity screen = c.get();
            ((EditText) screen.findViewById(R.id.tv_email)).setText("nameless@pritania.local");
            ((EditText) screen.findViewById(R.id.tv_password)).setText("secret99");
            screen.findViewById(R.id.btn_register).performClick();
            // Waits for either outcome, so a registration that wrongly succeeded ends the wait
            // instead of stalling it.
            LocalBackend.await(() -> ShadowToast.getLatestToast() != null || screen.isFinishing());
            assertEquals("The account could not be created", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
        }
        AppInitializer.inject(this);
        // A 401 on a direct login confirms the backend created no account for the refused
        // registration.
        assertEquals(401, api.login("nameless@pritania.local", "secret99").execute().code());
    }

    @Test
    public void aRejectedTokenIsRefreshedAndTheCallRetried() throws Exception {
        // Logs in through the form so the API client holds a valid token first.
        login();
        String before = tokenManager.getToken().getAccessToken();
        // Every access token the server has issued stops working, so the next call is rejected
        // until the token is refreshed.
        backend.server.expireAccessTokens();
        // fetchUser still returns the account, so the client refreshed the token and retried the
        // call with no help from the test.
        assertEquals("demo@pritania.local", api.fetchUser().blockingFirst().email);
        // A different stored access token shows the refresh wrote the new one back.
        assertNotEquals(before, tokenManager.getToken().getAccessToken());
    }

    /** With the access code on, a wrong code is refused; the app's code shows the form and is stored. */
    @Test
    public void theAccessCodeOpensTheLoginForm() throws InterruptedException {
        // The access-code gate is switched on with fresh settings before the screen is built.
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.codeAccessEnable = 1;
        settingsManager.saveSettings(settings);
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity screen = c.get();
            // With the gate on, the login form starts hidden.
            assertEquals(View.GONE, screen.formContainer.getVisibility());
            ((EditText) screen.findViewById(R.id.tv_access_code)).setText("1111");
            screen.findViewById(R.id.btn_access_code).performClick();
            LocalBackend.await(() -> ShadowToast.getLatestToast() != null);
            assertEquals("The access code is wrong", ShadowToast.getTextOfLatestToast());
            ((EditText) screen.findViewById(R.id.tv_access_code)).setText("2468");
            screen.findViewById(R.id.btn_access_code).performClick();
            LocalBackend.await(() -> screen.formContainer.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.code_access_enable.getVisibility());
            assertEquals("2468", screen.sharedPreferences.getString(AppSettings.ACCESS_CODE, null));
        }
    }
}
