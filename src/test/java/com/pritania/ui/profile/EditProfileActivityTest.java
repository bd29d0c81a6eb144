/*
 * Exercises the profile editor against the local backend. signIn logs in, stores the token and
 * then stores the user fetched with it. Each test then edits the name and email fields and taps
 * save, and compares what the screen, the stored account and the backend report afterwards. A
 * fresh login at the end of each test, with the original password, shows that the password still
 * works.
 */
package com.pritania.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.pritania.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiService;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.ConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    /**
     * These three fields are public so that AppInitializer.inject, called in signIn, can fill
     * them; both tests call signIn before touching them.
     */
    public PlayerSettings tokenManager;
    public ConfigHolder authManager;
    public ApiService api;

    private void signIn() throws Exception {
        AppInitializer.inject(this);
        tokenManager.saveToken(api.login("demo@pritania.local", "demo1234").execute().body());
        // The user is stored before any screen opens, because the first test expects the email
        // field to come up already filled from it.
        authManager.saveUser(api.fetchUser().blockingFirst());
    }

    /** A new name is saved on the backend and in the stored account; the empty password stays unchanged. */
    @Test
    public void savingANewNameUpdatesTheAccount() throws Exception {
        signIn();
        try (ActivityController<EditProfileActivity> c = Robolectric.buildActivity(EditProfileActivity.class).setup()) {
            EditProfileActivity screen = c.get();
            // The email field is prefilled from the account that signIn stored, so the test never
            // types it.
            assertEquals("demo@pritania.local", ((EditText) screen.findViewById(R.id.et_email)).getText().toString());
            ((EditText) screen.findViewById(R.id.et_name)).setText("Renamed");
            screen.findViewById(R.id.btn_save).performClick();
            // Finishing is the success signal; the stored account and the backend are read only
            // after the screen has closed.
            LocalBackend.await(screen::isFinishing);
        }
        assertEquals("Renamed", authManager.getUser().name);
        // Fetching the user again from the backend separates a real server-side save from a change
        // made only to the local copy.
        assertEquals("Renamed", api.fetchUser().blockingFirst().name);
        assertEquals(200, api.login("demo@pritania.local", "demo1234").execute().code());
    }

    /** The backend refuses an empty name and email: the screen says so, stays open, and the account still logs in. */
    @Test
    public void anEmptyNameAndEmailAreRefused() throws Exception {
        signIn();
        try (ActivityController<EditProfileActivity> c = Robolectric.buildActivity(EditProfileActivity.class).setup()) {
            EditProfileActivity screen = c.get();
            ((EditText) screen.findViewById(R.id.et_name)).setText("");
            ((EditText) screen.findViewById(R.id.et_email)).setText("");
            screen.findViewById(R.id.btn_save).performClick();
            // Waits for either outcome, so a save that is wrongly accepted also ends the wait
            // instead of hanging; the two checks below then tell the outcomes apart.
            LocalBackend.await(() -> ShadowToast.getLatestToast() != null || screen.isFinishing());
            assertEquals("The profile could not be saved", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
        }
        // The stored account keeps its email, so the refused save wrote nothing locally either.
        assertEquals("demo@pritania.local", authManager.getUser().getEmail());
        assertEquals(200, api.login("demo@pritania.local", "demo1234").execute().code());
    }
}
