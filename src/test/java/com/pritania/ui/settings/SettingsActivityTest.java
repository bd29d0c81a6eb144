/*
 * Checks SettingsActivity's entries one at a time. Switches and list dialogs write
 * SharedPreferences keys and update their labels. The clear entries empty the local My List and
 * history tables once their confirmation dialog is accepted, logout drops the stored token and
 * user, and the about dialog's support button starts a view intent. Every test calls
 * AppInitializer.inject first, so the public fields below share the app's preferences, token
 * store, account store and repository. Dialogs are reached through ShadowDialog's latest dialog,
 * so each click has to open the very dialog the next line reads.
 */
package com.pritania.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;

import com.pritania.ui.login.LoginActivity;
import com.pritania.ui.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.lifecycle.LiveData;

import java.util.List;

import auth.AuthResponse;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.ConfigHolder;
import repository.MediaHelperData;
import subscription.SubscriptionInfo;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    /**
     * Filled by AppInitializer.inject at the start of each test; each test reads only the ones it
     * checks.
     */
    public SharedPreferences preferences;
    public PlayerSettings tokenManager;
    public ConfigHolder authManager;
    public MediaHelperData mediaRepository;

    /** The Wi-Fi switch stores wifi_check, which the trailer and player screens read; it starts off. */
    @Test
    public void theWifiSwitchStoresItsPreference() {
        AppInitializer.inject(this);
        try (ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            // The default state is checked before the click, so the single click is known to turn
            // the switch on rather than off.
            assertFalse(c.get().binding.wifiSwitch.isChecked());
            c.get().binding.wifiSwitch.performClick();
            // Read with a false default, so a missing key fails this check just as a stored false
            // would.
            assertTrue(preferences.getBoolean("wifi_check", false));
        }
    }

    /** Logout forgets the login and the account; the splash screen it restarts at opens the login screen. */
    @Test
    public void logoutReturnsToTheLoginScreenWithTheStoredLoginGone() throws InterruptedException {
        AppInitializer.inject(this);
        AuthResponse stored = new AuthResponse();
        stored.accessToken = "stored";
        // A token and a user are stored first, so the nulls checked after logout show they were
        // cleared rather than never set.
        tokenManager.saveToken(stored);
        SubscriptionInfo user = new SubscriptionInfo();
        user.email = "demo@pritania.local";
        authManager.saveUser(user);
        Intent next;
        try (ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            c.get().binding.logout.performClick();
            assertTrue(c.get().isFinishing());
            // The restart intent is taken from the settings screen before its controller closes.
            next = Shadows.shadowOf(c.get()).getNextStartedActivity();
        }
        // Both stores still return objects after logout; only the token's access token and the
        // user's email come back null.
        assertNull(tokenManager.getToken().getAccessToken());
        assertNull(authManager.getUser().email);
        // Building SplashActivity from the intent that logout fired checks the whole hand-off:
        // with no token left, the splash routes to LoginActivity.
        try (ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, next).setup()) {
            LocalBackend.await(c.get()::isFinishing);
            assertEquals(LoginActivity.class.getName(),
                    Shadows.shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The subtitle size entry's choice is stored as subs_size, which the player reads, and shown. */
    @Test
    public void theSubtitleSizeChoiceIsStoredAndShown() {
        AppInitializer.inject(this);
        try (ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            c.get().binding.textSubsSize.performClick();
            ListView sizes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // The size list is clicked at position 4 with no view; the checks below trace that
            // position to the stored "20f", which keeps its f suffix both in the preference and in
            // the label.
            sizes.performItemClick(null, 4, 4);
            assertEquals("20f", preferences.getString("subs_size", null));
            assertEquals("Current Size : 20f", c.get().binding.textSubsSize.getText().toString());
        }
    }

    /** Confirming the clear My List question empties My List. */
    @Test
    public void clearMyListEmptiesMyList() throws InterruptedException {
        AppInitializer.inject(this);
        Media media = new Media();
        media.id = "1";
        // One Media with id "1" goes straight into the DAO; the wait below asks about the number
        // 1, the numeric form of that same id.
        mediaRepository.mediaDao.insert(media);
        try (ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            c.get().binding.clearMylist.performClick();
            Dialog question = ShadowDialog.getLatestDialog();
            // bt_getcode is the confirm button here, and the about and clear-history dialogs use
            // the same id.
            question.findViewById(R.id.bt_getcode).performClick();
            // The dialog closing is checked at once, but the table is polled, so the delete may
            // finish after the click returns.
            assertFalse(question.isShowing());
            LocalBackend.await(() -> !mediaRepository.mediaDao.isInWatchlist(1));
        }
    }

    /** The subtitle background entry's colour is stored as subs_background, which the player reads, and shown. */
    @Test
    public void theSubtitleColourChoiceIsStoredAndShown() {
        AppInitializer.inject(this);
        try (ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            // The colour list's position 3 is the entry stored as "Red"; both the preference and
            // the label show that name.
            c.get().binding.subsBackgroundText.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
            assertEquals("Red", preferences.getString("subs_background", null));
            assertEquals("Current color : Red", c.get().binding.subsBackgroundText.getText().toString());
        }
    }

    /** With settings that carry no support link, the about dialog's support button opens the fallback channel link. */
    @Test
    public void theAboutDialogsSupportButtonWithNoLinkInTheSettingsOpensTheFallbackLink() {
        AppInitializer.inject(this);
        try (ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            c.get().binding.about.performClick();
            // The default settings from inject carry no support link, so the started intent's data
            // string must be the fallback link.
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
            assertEquals("https://t.me/example_channel", Shadows.shadowOf(c.get()).getNextStartedActivity().getDataString());
        }
    }

    /** Confirming the clear history question empties the history and says so. */
    @Test
    public void clearHistoryEmptiesTheHistory() throws InterruptedException {
        AppInitializer.inject(this);
        mediaRepository.historyDao.insert(new History("10", "10", "poster.jpg", "North Line", "backdrop.jpg", null));
        LiveData<List<History>> history = mediaRepository.historyDao.getHistory();
        // An empty observer keeps the LiveData active; without an active observer getValue would
        // stay null and the waits below could never pass.
        history.observeForever(rows -> { });
        try (ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            // Waiting for the single row first means the later empty list proves that the clear
            // worked, not that the query had not loaded yet.
            LocalBackend.await(() -> history.getValue() != null && history.getValue().size() == 1);
            c.get().binding.clearHistory.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
            // The toast is checked right after the confirm click, so the message appears at once
            // even if the rows go later.
            assertEquals(c.get().getString(R.string.history_cleared), ShadowToast.getTextOfLatestToast());
            LocalBackend.await(() -> history.getValue().isEmpty());
        }
    }
}
