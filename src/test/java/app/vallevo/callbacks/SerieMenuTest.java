/*
 * Opens series 10 and drives the two header buttons of its screen. setUp saves settings that
 * include an app name and an install URL, and the share text must contain both. Each test first
 * waits until its button has a click listener, because listeners are attached only after the
 * series data has loaded, and then clicks it.
 */
package app.vallevo.callbacks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.pritania.R;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.vallevo.ValleVoActivityTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.LocalBackend;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

/**
 * The series screen's report and share buttons (SerieMenuClickListener).
 */
@RunWith(RobolectricTestRunner.class)
public class SerieMenuTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;

    @Before
    public void setUp() {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.castProvider = "TMDB";
        settings.apiToken = "pritania-local";
        settings.appName = "Pritania";
        settings.appUrl = "https://pritania.example/install";
        // These settings replace whatever was stored before, so only the fields set here are
        // defined.
        settingsManager.saveSettings(settings);
    }

    /** The report button's dialog sends the text to the backend, then closes and says so. */
    @Test
    public void aReportIsSent() throws InterruptedException {
        try (ActivityController<ValleVoActivity> c = ValleVoActivityTest.open("10")) {
            ValleVoActivity screen = c.get();
            // menuButton is the report button. Its listener is attached after the series loads, so
            // the test waits for it.
            LocalBackend.await(() -> screen.binding.menuButton.hasOnClickListeners());
            screen.binding.menuButton.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_post)).setText("Season 2 is missing");
            // The text typed into et_post is the report, and view_report sends it.
            dialog.findViewById(R.id.view_report).performClick();
            // The dialog closes only after the backend answers, so the test waits instead of
            // checking at once.
            LocalBackend.await(() -> !dialog.isShowing());
            assertEquals("Your report has been submitted successfully", ShadowToast.getTextOfLatestToast());
        }
    }

    /** The share button sends a text naming the serie, the app and where to install it. */
    @Test
    public void theSerieIsShared() throws InterruptedException {
        try (ActivityController<ValleVoActivity> c = ValleVoActivityTest.open("10")) {
            ValleVoActivity screen = c.get();
            LocalBackend.await(() -> screen.binding.menuTextButton.hasOnClickListeners());
            // menuTextButton, not menuButton, is the share button.
            screen.binding.menuTextButton.performClick();
            Intent sent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            String text = sent.getStringExtra(Intent.EXTRA_TEXT);
            // The exact text holds the serie's title, the app name and install address from setUp,
            // and the serie's page address, with its odd spacing unchanged.
            assertEquals("Seen  'North Line' on Pritania  yet ?https://media.example/series/10 -  Install the application via https://pritania.example/install", text);
        }
    }
}
