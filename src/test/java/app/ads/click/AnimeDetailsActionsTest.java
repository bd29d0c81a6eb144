/*
 * Robolectric tests that open the anime details screen for id 21 against the local backend and tap
 * its action icons, checking the report request, the on-device watchlist and the share intent.
 * Each test opens its own activity inside try-with-resources, so the controller is closed
 * afterwards.
 */
package app.ads.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.pritania.R;
import com.pritania.data.local.db.EasyPlexDatabase;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.LocalBackend;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

/**
 * The anime screen's report and favourite icons (DetailsActionClickListener), with the favourites
 * kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimeDetailsActionsTest {
    /**
     * Starts a fresh local backend for each test.
     */
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;
    public EasyPlexDatabase db;

    @Before
    public void setUp() {
        // Injection fills settingsManager and db, so it has to run before either is used.
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        // These settings are saved before any screen is opened; the share test changes them again
        // before it calls open.
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
    }

    private static ActivityController<AnimeDetailsActivity> open() throws InterruptedException {
        // The intent carries a Media parsed from JSON that holds only the id, so the title that
        // later shows up in the share text cannot come from the intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class)
                .putExtra("movie", new Gson().fromJson("{\"id\":\"21\"}", Media.class));
        ActivityController<AnimeDetailsActivity> c = Robolectric.buildActivity(AnimeDetailsActivity.class, intent).setup();
        // Tapping an icon before its listener is attached would do nothing, so the helper waits
        // until the favourite icon has one before returning.
        LocalBackend.await(() -> c.get().binding.favoriteIcon.hasOnClickListeners());
        return c;
    }

    /** The report icon's dialog sends the text to the backend, then closes and says so. */
    @Test
    public void aReportIsSent() throws InterruptedException {
        try (ActivityController<AnimeDetailsActivity> c = open()) {
            c.get().binding.reportIcon.performClick();
            // The report dialog's text field and send button are looked up by id in the most
            // recently shown dialog.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_post)).setText("No sound in episode 2");
            dialog.findViewById(R.id.view_report).performClick();
            // The dialog closing marks the end of the request, and only after that is the toast
            // read.
            LocalBackend.await(() -> !dialog.isShowing());
            assertEquals("Your report has been submitted successfully", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Without the server's watchlist, the favourite icon keeps the anime in the local watchlist, and a second tap takes it out. */
    @Test
    public void theFavouriteIconUsesTheLocalWatchlist() throws InterruptedException {
        try (ActivityController<AnimeDetailsActivity> c = open()) {
            c.get().binding.favoriteIcon.performClick();
            // Each tap works asynchronously, so the test polls the DAO instead of asserting
            // straight after the click.
            LocalBackend.await(() -> db.animesDao().isInWatchlist(21));
            c.get().binding.favoriteIcon.performClick();
            LocalBackend.await(() -> !db.animesDao().isInWatchlist(21));
            // The latest toast belongs to the second tap, which is the removal.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Removed: "));
        }
    }

    /** The share icon (MediaActionClickListener) shares the anime's link with the settings' app name and address. */
    @Test
    public void theShareIconSharesTheAnime() throws InterruptedException {
        SettingsResponse settings = settingsManager.getSettings();
        settings.appName = "Pritania";
        settings.appUrl = "https://pritania.local/app";
        settingsManager.saveSettings(settings);
        try (ActivityController<AnimeDetailsActivity> c = open()) {
            c.get().binding.shareIcon.performClick();
            Intent share = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            // This is an exact match that includes the doubled spaces and the space before the
            // question mark, so any change to the text's template breaks it.
            assertEquals("Seen  'Lantern Keeper' on Pritania  yet ?https://share.example/animes/21"
                    + " -  Install the application via https://pritania.local/app", share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
