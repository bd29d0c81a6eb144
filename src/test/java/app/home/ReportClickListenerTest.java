/*
 * Drives the home page's drawer from start to finish under Robolectric. The test saves an API
 * token and a signed-in account, builds BaseActivity, and opens the suggestions item from the
 * drawer menu. It then types a message into the dialog and taps send. Last, it reads back the
 * request the local backend recorded and the toast the app showed.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pritania.R;
import com.pritania.ui.base.BaseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.LocalBackend;
import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import settings.SettingsResponse;
import subscription.SubscriptionInfo;

/**
 * The suggestion dialog of the home page's drawer (HomeFragmentEventListener): the send button
 * (ReportClickListener) sends the text under the account's email, and once the backend has it the
 * dialog closes and says so (ObserverCallback).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportClickListenerTest {
    /**
     * A JUnit rule on an instance field, so every test method gets a new backend; its server holds
     * the suggestions it received, and the test reads the first one.
     */
    @Rule
    public LocalBackend backend = new LocalBackend();
    /**
     * Neither field is assigned in this class; AppInitializer.inject(this) at the start of the
     * test fills both before they are used.
     */
    public AdsManager settingsManager;
    public ConfigHolder authManager;

    @Test
    public void aSuggestionReachesTheBackendAndTheDialogSaysSo() throws InterruptedException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        // Both saves come before buildActivity, so the home page starts with this token and this
        // account already stored.
        settingsManager.saveSettings(settings);
        SubscriptionInfo user = new SubscriptionInfo();
        user.email = "demo@pritania.local";
        authManager.saveUser(user);
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            HomeFragment home = (HomeFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            home.binding.navView.getMenu().performIdentifierAction(R.id.nav_suggestions, 0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_post)).setText("More films about lighthouses");
            dialog.findViewById(R.id.view_report).performClick();
            // The dialog closes once the backend has the suggestion, so waiting for it puts the
            // reads of the recorded request and the toast after the send.
            LocalBackend.await(() -> !dialog.isShowing());
            JsonObject sent = backend.server.suggestions().get(0);
            // The title field carries the saved account's email, not text typed into the dialog.
            assertEquals("demo@pritania.local", sent.get("title").getAsString());
            assertEquals("More films about lighthouses", sent.get("message").getAsString());
            assertEquals("Your suggestion has been sent, thank you", ShadowToast.getTextOfLatestToast());
        }
    }
}
