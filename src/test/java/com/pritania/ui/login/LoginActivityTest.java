package com.pritania.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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
import managers.ConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public PlayerSettings tokenManager;
    public ConfigHolder authManager;
    public ApiService api;

    private void login() throws InterruptedException {
        login("demo@pritania.local", "demo1234");
    }

    private void login(String email, String password) throws InterruptedException {
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity screen = c.get();
            ((EditText) screen.findViewById(R.id.tv_email)).setText(email);
            ((EditText) screen.findViewById(R.id.tv_password)).setText(password);
            screen.findViewById(R.id.btn_login).performClick();
            LocalBackend.await(screen::isFinishing);
            assertEquals(BaseActivity.class.getName(),
                    Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        AppInitializer.inject(this);
    }

    /** The account is fetched with the bearer token the login stored. */
    @Test
    public void loginStoresTheTokenAndTheAccountThenOpensTheMainScreen() throws InterruptedException {
        login();
        assertNotNull(tokenManager.getToken().getAccessToken());
        assertEquals("demo@pritania.local", authManager.getUser().email);
    }

    /** The backend refuses the password: the screen says so, stays open and stores no login. */
    @Test
    public void aWrongPasswordSaysThatTheLoginFailed() throws InterruptedException {
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity screen = c.get();
            ((EditText) screen.findViewById(R.id.tv_email)).setText("demo@pritania.local");
            ((EditText) screen.findViewById(R.id.tv_password)).setText("wrong");
            screen.findViewById(R.id.btn_login).performClick();
            LocalBackend.await(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
            assertNull(screen.tokenManager.getToken().getAccessToken());
        }
    }

    /** A new account opens the registration success screen; its email and password then log in. */
    @Test
    public void aNewAccountLogsInAfterRegistering() throws InterruptedException {
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity screen = c.get();
            ((EditText) screen.findViewById(R.id.tv_name)).setText("New Viewer");
            ((EditText) screen.findViewById(R.id.tv_email)).setText("new@pritania.local");
            ((EditText) screen.findViewById(R.id.tv_password)).setText("secret99");
            screen.findViewById(R.id.btn_register).performClick();
            LocalBackend.await(screen::isFinishing);
            assertEquals(RegistrationSucess.class.getName(),
                    Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        login("new@pritania.local", "secret99");
        assertEquals("new@pritania.local", authManager.getUser().email);
    }

    @Test
    public void aRejectedTokenIsRefreshedAndTheCallRetried() throws Exception {
        login();
        String before = tokenManager.getToken().getAccessToken();
        backend.server.expireAccessTokens();
        assertEquals("demo@pritania.local", api.fetchUser().blockingFirst().email);
        assertNotEquals(before, tokenManager.getToken().getAccessToken());
    }
}
