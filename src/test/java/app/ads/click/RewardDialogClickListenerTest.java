package app.ads.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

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

import app.network.ApiService;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

/**
 * The report dialog of the movie screen, as its report button opens it: the send button
 * (RewardDialogClickListener's report case) sends the text under the movie's title, and once the
 * backend has it the dialog closes and says so (DetailDialogHandler).
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogClickListenerTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;
    public ApiService api;

    @Before
    public void signIn() throws java.io.IOException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
        tokenManager.saveToken(api.login("demo@pritania.local", "demo1234").execute().body());
    }

    /** With no purchase code stored the screen closes its task, and its report still goes out as the button sends it. */
    @Test
    public void aMovieReportReachesTheBackendAndTheDialogSaysSo() throws InterruptedException {
        Media movie = new Media();
        movie.id = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", movie);
        try (ActivityController<MovieDetailsActivity> c = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup()) {
            MovieDetailsActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.reportButton.hasOnClickListeners());
            assertTrue(activity.isFinishing());
            activity.binding.reportButton.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_post)).setText("The sound drops out halfway");
            dialog.findViewById(R.id.view_report).performClick();
            LocalBackend.await(() -> !dialog.isShowing());
            JsonObject sent = backend.server.reports().get(0);
            assertEquals("The Long Harbour", sent.get("title").getAsString());
            assertEquals("The sound drops out halfway", sent.get("message").getAsString());
            assertEquals("Your report has been submitted successfully", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        }
    }
}
