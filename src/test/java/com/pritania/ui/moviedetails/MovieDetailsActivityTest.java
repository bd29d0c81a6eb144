package com.pritania.ui.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.gson.JsonObject;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.credits.Cast;
import com.pritania.ui.casts.CastDetailsActivity;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.player.cast.ExpandedControlsActivity;
import com.pritania.ui.trailer.TrailerPreviewActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiService;
import backend.LocalBackend;
import episodes.MediaSource;
import util.AppSettings;
import util.DrawableUtil;
import model.MediaModel;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import settings.SettingsResponse;
import verification.IntegrityKeys;

/**
 * The movie details screen, started as a movie card or a search hit starts it: the movie under the
 * "movie" extra.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;
    public ApiService api;
    public ConfigHolder authManager;
    public SharedPreferences preferences;

    @Before
    public void signIn() throws java.io.IOException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
        tokenManager.saveToken(api.login("demo@pritania.local", "demo1234").execute().body());
        authManager.saveUser(api.fetchUser().blockingFirst());
    }

    /** The screen a movie card starts, behind the purchase-code checks. */
    ActivityController<MovieDetailsActivity> open(String id) {
        return open(id, true).setup();
    }

    /** The screen a movie card starts, not yet created; verified passes the purchase-code checks first. */
    ActivityController<MovieDetailsActivity> open(String id, boolean verified) {
        Media movie = new Media();
        movie.id = id;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", movie);
        ActivityController<MovieDetailsActivity> c = Robolectric.buildActivity(MovieDetailsActivity.class, intent);
        if (verified) {
            // The test passes the purchase-code checks itself (they stay in force in the app):
            // an accepted status stored, and the screen's VPN check done.
            preferences.edit().putString(IntegrityKeys.getPreferenceKey(), "accepted").commit();
            c.get().isVpnChecked = true;
        }
        return c;
    }

    /** Behind the purchase-code checks, the movie loads by id and its page shows: title, overview, play. */
    @Test
    public void aMovieOpensWithItsDetails() throws InterruptedException {
        try (ActivityController<MovieDetailsActivity> c = open("1")) {
            MovieDetailsActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.relatedRecyclerView.getAdapter() != null);
            assertEquals("The Long Harbour", activity.binding.titleText.getText().toString());
            assertEquals("2023", activity.binding.releaseYearText.getText().toString());
            assertEquals("A harbour pilot guides one last ship home.", activity.binding.overviewText.getText().toString());
            assertTrue(activity.binding.titleText.isShown());
            assertTrue(activity.binding.overviewText.isShown());
            assertTrue(activity.binding.playButton.isShown());
            assertEquals(1, activity.binding.relatedRecyclerView.getAdapter().getItemCount());
            assertEquals(2, activity.binding.castRecyclerView.getAdapter().getItemCount());
            assertFalse(activity.isFinishing());
        }
    }

    /** A tapped cast member of the movie's page opens their screen with them; a movie of their filmography opens its screen. */
    @Test
    public void aTappedCastMemberOpensTheirScreen() throws InterruptedException {
        try (ActivityController<MovieDetailsActivity> c = open("1")) {
            RecyclerView cast = c.get().binding.castRecyclerView;
            LocalBackend.await(() -> cast.getChildCount() > 0);
            cast.getChildAt(0).performClick();
            Intent screen = Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertEquals(CastDetailsActivity.class.getName(), screen.getComponent().getClassName());
            assertEquals("Ada Marsh", ((Cast) screen.getParcelableExtra("cast")).getName());
            // their filmography lists the titles they play in; a tapped movie there opens its screen
            try (ActivityController<CastDetailsActivity> castScreen = Robolectric.buildActivity(CastDetailsActivity.class, screen).setup()) {
                RecyclerView filmography = castScreen.get().findViewById(R.id.rv_filmography);
                LocalBackend.await(() -> filmography.getChildCount() > 0);
                assertEquals("Ada Marsh", ((TextView) castScreen.get().findViewById(R.id.cast_name)).getText().toString());
                filmography.getChildAt(0).performClick();
                Intent movie = Shadows.shadowOf(castScreen.get()).getNextStartedActivity();
                assertEquals(MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
                assertEquals("The Long Harbour", ((Media) movie.getParcelableExtra("movie")).getTitle());
            }
        }
    }

    /** With no purchase code stored the loaded screen closes its task. */
    @Test
    public void withoutAPurchaseCodeTheScreenCloses() throws InterruptedException {
        try (ActivityController<MovieDetailsActivity> c = open("1", false).setup()) {
            LocalBackend.await(() -> c.get().binding.relatedRecyclerView.getAdapter() != null);
            assertTrue(c.get().isFinishing());
        }
    }

    /** Play on a free movie hands its first link to the built-in player. */
    @Test
    public void playOnAFreeMovieStartsThePlayer() throws InterruptedException {
        try (ActivityController<MovieDetailsActivity> c = open("1")) {
            MovieDetailsActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.playButton.hasOnClickListeners());
            activity.binding.playButton.performClick();
            Intent player = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
            assertEquals(backend.server.baseUrl() + "videos/1.m3u8", ((MediaModel) player.getParcelableExtra("easyplex_media_key")).videoUrl);
        }
    }

    /** A movie whose link names no header plays without the header of the movie played before it. */
    @Test
    public void aMovieWithNoHeaderPlaysWithoutTheHeaderOfTheMovieBefore() throws InterruptedException {
        try (ActivityController<MovieDetailsActivity> c = open("4")) {
            LocalBackend.await(() -> c.get().binding.playButton.hasOnClickListeners());
            c.get().binding.playButton.performClick();
            assertEquals("https://orchard.local/", AppSettings.header);
        }
        try (ActivityController<MovieDetailsActivity> c = open("1")) {
            LocalBackend.await(() -> c.get().binding.playButton.hasOnClickListeners());
            c.get().binding.playButton.performClick();
            assertNull(AppSettings.header);
        }
    }

    /** A cast session started while the movie's screen is open takes its play: the movie goes to the cast device. */
    @Test
    public void aCastSessionStartedOnTheScreenTakesThePlay() throws InterruptedException {
        try (ActivityController<MovieDetailsActivity> c = open("1")) {
            MovieDetailsActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.playButton.hasOnClickListeners());
            CastContext.getSharedInstance(activity).addDevice();
            activity.binding.playButton.performClick();
            assertEquals(ExpandedControlsActivity.class.getName(),
                    Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(backend.server.baseUrl() + "videos/1.m3u8", CastContext.getSharedInstance(activity).getSessionManager()
                    .getCurrentCastSession().getRemoteMediaClient().getQueueItems().get(0).getMedia().getContentId());
        }
    }

    /** A movie's notification names it by its tmdb id alone; its screen loads the movie by that id. */
    @Test
    public void aNotificationOpensItsMovie() throws InterruptedException {
        Media movie = new Media();
        movie.setTmdbId("603");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieNotificationLaunchActivity.class).putExtra("movie", movie);
        try (ActivityController<MovieNotificationLaunchActivity> c = Robolectric.buildActivity(MovieNotificationLaunchActivity.class, intent).setup()) {
            MovieNotificationLaunchActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.titleText.length() > 0);
            assertEquals("The Long Harbour", activity.binding.titleText.getText().toString());
            activity.onBackPressed();
            assertEquals(BaseActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** With the watchlist kept on the server, the favourite button adds the movie there, and a second tap takes it out. */
    @Test
    public void theFavouriteButtonAddsAndRemovesTheMovie() throws InterruptedException {
        SettingsResponse settings = settingsManager.getSettings();
        settings.enableServerWatchlist = 1;
        settingsManager.saveSettings(settings);
        try (ActivityController<MovieDetailsActivity> c = open("1")) {
            MovieDetailsActivity activity = c.get();
            LocalBackend.await(() -> activity.loginViewModel.watchListResponse.getValue() != null);
            activity.binding.favoriteButton.performClick();
            LocalBackend.await(() -> api.isMovieFavorite("1").blockingFirst().getStatus() == 1);
            activity.binding.favoriteButton.performClick();
            LocalBackend.await(() -> api.isMovieFavorite("1").blockingFirst().getStatus() == 0);
        }
    }

    /** The account's resume point of the movie on this device shows as the part watched and the time left. */
    @Test
    public void theResumePointShows() throws InterruptedException {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        String device = DrawableUtil.getDeviceId(RuntimeEnvironment.getApplication());
        api.sendMovieResume("pritania-local", authManager.getUser().getId(), "1", 0, 1_800_000, 5_400_000, device).blockingFirst();
        try (ActivityController<MovieDetailsActivity> c = open("1")) {
            MovieDetailsActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.resumeLayout.getVisibility() == View.VISIBLE);
            assertEquals(33, activity.binding.resumeProgress.getProgress());
            assertEquals("-1:00:00", activity.binding.remainingTimeText.getText().toString());
        }
    }

    /** With a resume point on the server and a stored account that has no id, the screen opens and hides the resume views. */
    @Test
    public void aResumePointWithAnAccountWithNoIdIsHidden() throws InterruptedException {
        api.sendMovieResume("pritania-local", authManager.getUser().getId(), "1", 0, 1_800_000, 5_400_000, "device-1").blockingFirst();
        authManager.clear();
        try (ActivityController<MovieDetailsActivity> c = open("1")) {
            MovieDetailsActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.resumeLoader.getVisibility() == View.GONE);
            assertEquals(View.GONE, activity.binding.resumeLayout.getVisibility());
            assertFalse(activity.isFinishing());
        }
    }

    /** A premium movie is held for a free account: play says so and starts no player. */
    @Test
    public void aPremiumMovieIsHeldForAFreeAccount() throws InterruptedException {
        try (ActivityController<MovieDetailsActivity> c = open("2")) {
            MovieDetailsActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.playButton.hasOnClickListeners());
            activity.binding.playButton.performClick();
            assertEquals(activity.getString(R.string.msg_premium_required), ShadowToast.getTextOfLatestToast());
            assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        }
    }

    /** With the settings' server list and player chooser, the chosen server plays in the app's own player. */
    @Test
    public void aChosenServerPlaysInTheAppsPlayer() throws InterruptedException {
        SettingsResponse settings = settingsManager.getSettings();
        settings.qualityMode = 1;
        settings.playerChooser = 1;
        settingsManager.saveSettings(settings);
        try (ActivityController<MovieDetailsActivity> c = open("1")) {
            MovieDetailsActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.playButton.hasOnClickListeners());
            activity.binding.playButton.performClick();
            AlertDialog servers = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Local - en", servers.getListView().getAdapter().getItem(0).toString());
            servers.getListView().performItemClick(null, 0, 0);
            Dialog chooser = ShadowDialog.getLatestDialog();
            chooser.findViewById(R.id.easyplexPlayer).performClick();
            Intent player = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
            assertEquals(backend.server.baseUrl() + "videos/1.m3u8", ((MediaModel) player.getParcelableExtra("easyplex_media_key")).videoUrl);
        }
    }

    /** The trailer button opens the trailer screen, which plays the movie's trailer page. */
    @Test
    public void theTrailerButtonOpensTheTrailer() throws InterruptedException {
        Intent trailer;
        try (ActivityController<MovieDetailsActivity> c = open("3")) {
            LocalBackend.await(() -> c.get().binding.trailerButton.hasOnClickListeners());
            assertTrue(c.get().binding.trailerButton.isShown());
            c.get().binding.trailerButton.performClick();
            trailer = Shadows.shadowOf(c.get()).getNextStartedActivity();
        }
        try (ActivityController<TrailerPreviewActivity> c = Robolectric.buildActivity(TrailerPreviewActivity.class, trailer).setup()) {
            assertEquals("Paper Kings", ((TextView) c.get().findViewById(R.id.trailer_title)).getText().toString());
            assertEquals(backend.server.baseUrl() + "embed/trailer-3", Shadows.shadowOf(c.get().webView).getLastLoadedUrl());
        }
    }

    /**
     * The report button's dialog (its send button: RewardDialogClickListener's report case) sends the
     * text typed under the movie's title; once the backend has it the dialog closes and says so.
     */
    @Test
    public void aReportIsSent() throws InterruptedException {
        try (ActivityController<MovieDetailsActivity> c = open("1")) {
            MovieDetailsActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.reportButton.hasOnClickListeners());
            activity.binding.reportButton.performClick();
            Dialog report = ShadowDialog.getLatestDialog();
            ((EditText) report.findViewById(R.id.et_post)).setText("No sound");
            report.findViewById(R.id.view_report).performClick();
            LocalBackend.await(() -> !report.isShowing());
            JsonObject sent = backend.server.reports().get(0);
            assertEquals("The Long Harbour", sent.get("title").getAsString());
            assertEquals("No sound", sent.get("message").getAsString());
            assertEquals("Your report has been submitted successfully", ShadowToast.getTextOfLatestToast());
        }
    }

    /** A premium movie's download button asks a free account for premium and lists nothing. */
    @Test
    public void aPremiumMovieDownloadsOnlyForAPremiumAccount() throws InterruptedException {
        SettingsResponse settings = settingsManager.getSettings();
        settings.enableDownload = 1;
        settingsManager.saveSettings(settings);
        try (ActivityController<MovieDetailsActivity> c = open("2")) {
            MovieDetailsActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.downloadButton.hasOnClickListeners());
            activity.binding.downloadButton.performClick();
            assertEquals(activity.getString(R.string.msg_premium_required), ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    /** A link of a video host resolves into its qualities; the chosen quality plays in the built-in player. */
    @Test
    public void aHostedLinkPlaysTheChosenQuality() throws Exception {
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] page = ("<html><body><video controls><source src=\"/v/1-720.mp4\" label=\"720p\">"
                + "<source src=\"/v/1-360.mp4\" label=\"360p\"></video></body></html>").getBytes(StandardCharsets.UTF_8);
        host.createContext("/e/1", x -> {
            x.sendResponseHeaders(200, page.length);
            try (OutputStream out = x.getResponseBody()) {
                out.write(page);
            }
        });
        host.start();
        String base = "http://127.0.0.1:" + host.getAddress().getPort();
        try (ActivityController<MovieDetailsActivity> c = open("1")) {
            MovieDetailsActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.playButton.hasOnClickListeners());
            MediaSource link = activity.movieDetailViewModel.movieLiveData.getValue().getVideos().get(0);
            link.link = base + "/e/1";
            link.supportedHosts = 1;
            activity.binding.playButton.performClick();
            LocalBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog qualities = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("360p", qualities.getListView().getAdapter().getItem(1).toString());
            qualities.getListView().performItemClick(null, 1, 1);
            Intent player = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(base + "/v/1-360.mp4", ((MediaModel) player.getParcelableExtra("easyplex_media_key")).videoUrl);
        } finally {
            host.stop(0);
        }
    }
}
