/*
 * Tests the series screen ValleVoActivity against the local backend with a signed-in account.
 * signIn runs before each test: it injects the fields, saves settings with a cast provider, an API
 * token and login enabled, and stores a fresh login token. Tests that need other settings read,
 * change and save them before they open the screen. The static open methods store an accepted
 * purchase-code status and set appVerified before setup, and the row helpers wait for the episode
 * list to lay out before they click. Serie 10 is used as the two-season serie and serie 11 as the
 * premium one.
 */
package com.pritania.ui.vallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.data.local.db.EasyPlexDatabase;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;

import java.io.IOException;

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
import app.vallevo.callbacks.DownloadHandler;
import app.vallevo.callbacks.EpisodeHandlerC;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import model.MediaModel;
import settings.SettingsResponse;
import subscription.SubscriptionInfo;
import verification.IntegrityKeys;

/**
 * The series details screen, started as a card or a search result starts it: the serie under the
 * "movie" extra.
 */
@RunWith(RobolectricTestRunner.class)
public class ValleVoActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;
    public ApiService api;
    /**
     * Lets a test seed the history table directly before the screen opens.
     */
    public EasyPlexDatabase db;

    @Before
    public void signIn() throws IOException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.castProvider = "TMDB";
        settings.apiToken = "pritania-local";
        settings.loginEnabled = 1;
        settingsManager.saveSettings(settings);
        // The token is stored after the settings are saved, so every screen starts out signed in
        // with these settings in place.
        tokenManager.saveToken(api.login("demo@pritania.local", "demo1234").execute().body());
    }

    /**
     * The serie loads by id from the backend stand-in and ValleVoObserver fills the screen once it
     * is in: seasons, episodes, cast, year and related series.
     */
    @Test
    public void aSerieOpensWithItsDetails() throws InterruptedException {
        try (ActivityController<ValleVoActivity> c = open("10")) {
            ValleVoActivity activity = c.get();
            // mediaLoaded is true once the serie is in; the checks that follow read it directly,
            // while episodes, cast and related series each still need their own wait.
            LocalBackend.await(() -> activity.mediaLoaded);
            assertEquals(View.VISIBLE, activity.binding.scrollView.getVisibility());
            assertEquals("North Line", activity.binding.serieName.getText().toString());
            assertEquals("Night trains and the people who run them.", activity.binding.overview.getText().toString());
            assertEquals("Drama", activity.binding.genreText.getText().toString());
            assertEquals("Seasons: 2", activity.binding.seasonsCount.getText().toString());
            // Two spinner entries match the "Seasons: 2" label, and the first entry is selected at
            // start.
            assertEquals(2, activity.binding.seasonSpinner.getCount());
            assertEquals("Season 1", ((TextView) activity.binding.seasonSpinner.getSelectedView()).getText().toString());
            assertEquals("10", activity.series.getId());
            // The first season is listed by default, with two episodes.
            LocalBackend.await(() -> episodeCount(activity) == 2);
            LocalBackend.await(() -> activity.binding.castRecycler.getChildCount() == 1);
            assertEquals("Tom Quill", ((TextView) activity.binding.castRecycler.getChildAt(0).findViewById(R.id.cast_name)).getText().toString());
            assertEquals("2022", activity.binding.releaseYear.getText().toString());
            // The related series (same genre) come through ValleVoObserver's mode 2.
            LocalBackend.await(() -> activity.binding.relatedRecycler.getAdapter() != null
                    && activity.binding.relatedRecycler.getAdapter().getItemCount() == 1);
            assertEquals("Quiet Relay", ((EpisodeHandlerC) activity.binding.relatedRecycler.getAdapter()).items.get(0).getName());
            // The empty view stays hidden because one related serie came back.
            assertEquals(View.GONE, activity.binding.relatedEmptyView.getVisibility());
        }
    }

    /** Choosing another season lists that season's episodes instead. */
    @Test
    public void choosingASeasonListsItsEpisodes() throws InterruptedException {
        try (ActivityController<ValleVoActivity> c = open("10")) {
            ValleVoActivity activity = c.get();
            LocalBackend.await(() -> episodeCount(activity) == 2);
            // Selecting index 1 picks the second season, whose single episode replaces the two
            // episodes of season 1.
            activity.binding.seasonSpinner.setSelection(1);
            LocalBackend.await(() -> episodeCount(activity) == 1);
            DownloadHandler episodes = (DownloadHandler) activity.binding.recyclerViewEpisodes.getAdapter();
            // The episode adapter is a DownloadHandler; its episodes list holds the chosen
            // season's episodes in order.
            assertEquals("Return", episodes.episodes.get(0).getName());
        }
    }

    /** A premium serie's episode is held for a free account and plays for a premium one. */
    @Test
    public void aPremiumEpisodePlaysOnlyForAPremiumAccount() throws InterruptedException {
        try (ActivityController<ValleVoActivity> c = open("11")) {
            ValleVoActivity activity = c.get();
            LocalBackend.await(() -> episodeCount(activity) == 1);
            tapFirstEpisode(activity);
            assertEquals(activity.getString(R.string.msg_premium_required), ShadowToast.getTextOfLatestToast());
            // A null here shows that the premium check stopped the tap before any player was
            // started.
            assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
            // A premium account needs only id 1 and premium 1; saving it through the activity's
            // own authManager changes what the next tap sees without reopening the screen.
            SubscriptionInfo premium = new SubscriptionInfo();
            premium.id = 1;
            premium.premium = 1;
            activity.authManager.saveUser(premium);
            tapFirstEpisode(activity);
            Intent player = Shadows.shadowOf(activity).getNextStartedActivity();
            // The premium episode's URL is the server base URL plus its path.
            assertEquals(backend.server.baseUrl() + "videos/ep1101.m3u8", ((MediaModel) player.getParcelableExtra("easyplex_media_key")).videoUrl);
        }
    }

    /** With the settings' player chooser on, an episode's play offers the players; the app's player plays it. */
    @Test
    public void anEpisodesPlayOffersThePlayerChooser() throws InterruptedException {
        SettingsResponse settings = settingsManager.getSettings();
        // With playerChooser on, an episode tap opens a dialog instead of starting the player at
        // once.
        settings.playerChooser = 1;
        settingsManager.saveSettings(settings);
        try (ActivityController<ValleVoActivity> c = open("10")) {
            ValleVoActivity activity = c.get();
            LocalBackend.await(() -> episodeCount(activity) == 2);
            tapFirstEpisode(activity);
            Dialog chooser = ShadowDialog.getLatestDialog();
            // The vlc entry shows that the latest dialog is the chooser and not some other dialog.
            assertNotNull(chooser.findViewById(R.id.vlc));
            assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
            // Choosing easyplexPlayer starts the app's own player with the first episode's URL.
            chooser.findViewById(R.id.easyplexPlayer).performClick();
            Intent player = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(backend.server.baseUrl() + "videos/ep1001.m3u8", ((MediaModel) player.getParcelableExtra("easyplex_media_key")).videoUrl);
        }
    }

    /** An episode's download needs the settings' downloads on, and a premium serie a premium account. */
    @Test
    public void anEpisodesDownloadFollowsTheSettingsAndPremium() throws InterruptedException {
        try (ActivityController<ValleVoActivity> c = open("10")) {
            ValleVoActivity activity = c.get();
            LocalBackend.await(() -> episodeCount(activity) == 2);
            tapFirstDownload(activity);
            assertEquals(activity.getString(R.string.download_disabled), ShadowToast.getTextOfLatestToast());
            // No dialog opened at all: the refusal comes before any download dialog.
            assertNull(ShadowDialog.getLatestDialog());
        }
        // Downloads are turned on only for the second screen, so its refusal can come only from
        // the premium check.
        SettingsResponse settings = settingsManager.getSettings();
        settings.enableDownload = 1;
        settingsManager.saveSettings(settings);
        try (ActivityController<ValleVoActivity> c = open("11")) {
            ValleVoActivity activity = c.get();
            LocalBackend.await(() -> episodeCount(activity) == 1);
            tapFirstDownload(activity);
            assertEquals(activity.getString(R.string.msg_premium_required), ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    private static void tapFirstDownload(ValleVoActivity activity) throws InterruptedException {
        shownFirstRow(activity).findViewById(R.id.action_button).performClick();
    }

    private static void tapFirstEpisode(ValleVoActivity activity) throws InterruptedException {
        shownFirstRow(activity).performClick();
    }

    /** The first episode row as the screen's list lays it out. */
    private static View shownFirstRow(ValleVoActivity activity) throws InterruptedException {
        RecyclerView list = activity.binding.recyclerViewEpisodes;
        // Laid-out rows can lag behind the adapter's item count, so the helpers wait until a row
        // view exists before clicking.
        LocalBackend.await(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private static int episodeCount(ValleVoActivity activity) {
        RecyclerView.Adapter<?> episodes = activity.binding.recyclerViewEpisodes.getAdapter();
        // Returns 0 until an adapter is set, so the waits can start before the list is wired.
        return episodes != null ? episodes.getItemCount() : 0;
    }

    /**
     * With the default settings the favourite button keeps the serie in the device's list (My List),
     * and a second tap takes it out; with favourites online it goes to the account's favourites.
     */
    @Test
    public void theFavouriteButtonKeepsTheSerieInMyList() throws InterruptedException {
        try (ActivityController<ValleVoActivity> c = open("10")) {
            ValleVoActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.favoriteButton.hasOnClickListeners());
            activity.binding.favoriteButton.performClick();
            // The device list is checked through the screen's own watchlistDao, using the numeric
            // id.
            LocalBackend.await(() -> activity.watchlistDao.isInWatchlist(10));
            activity.binding.favoriteButton.performClick();
            LocalBackend.await(() -> !activity.watchlistDao.isInWatchlist(10));
            // With online favourites off, the taps never reached the server, so the serie is not
            // among the account's favourites there.
            assertFalse(inFavourites("10"));
        }
        SettingsResponse settings = settingsManager.getSettings();
        // favoriteOnline switches the same button over to the account's favourites on the server.
        settings.favoriteOnline = 1;
        settingsManager.saveSettings(settings);
        try (ActivityController<ValleVoActivity> c = open("10")) {
            ValleVoActivity activity = c.get();
            // The button shows its icon once the server has said whether the serie is a favourite.
            LocalBackend.await(() -> activity.binding.favoriteButton.getDrawable() != null);
            activity.binding.favoriteButton.performClick();
            // inFavourites asks the server on each call, so each wait polls with a fresh request.
            LocalBackend.await(() -> inFavourites("10"));
            activity.binding.favoriteButton.performClick();
            LocalBackend.await(() -> !inFavourites("10"));
        }
    }

    /** A history entry of the serie (as the player stores one) shows the resume panel, whose play button plays the entry's episode. */
    @Test
    public void theResumePanelPlaysTheHistoryEntrysEpisode() throws InterruptedException {
        // The entry stores a relative video path, and the assert below expects exactly that path,
        // so the resume button passes the stored value through unchanged.
        History history = new History("10", "1399", "posters/10.jpg", "North Line", "backdrops/10.jpg", "videos/ep1001.m3u8");
        history.type = "1";
        // The resume panel shows this episode name, which the first check reads back.
        history.episodeName = "Departure";
        db.historyDao().insert(history);
        try (ActivityController<ValleVoActivity> c = open("10")) {
            ValleVoActivity activity = c.get();
            // The resume button gets its listener only once the history entry has been read.
            LocalBackend.await(() -> activity.binding.resumePlayButton.hasOnClickListeners());
            assertEquals("Departure", activity.binding.resumeEpisodeTitle.getText().toString());
            activity.binding.resumePlayButton.performClick();
            Intent player = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals("videos/ep1001.m3u8", ((MediaModel) player.getParcelableExtra("easyplex_media_key")).videoUrl);
        }
    }

    private boolean inFavourites(String id) {
        // A status of 1 counts as a favourite; blockingFirst makes the request synchronous.
        return api.isSerieFavorite(id).blockingFirst().getStatus() == 1;
    }

    /** The purchase-code status, stored as an accepted check keeps it. */
    public static class Checks {
        /**
         * Filled by AppInitializer.inject; open writes the accepted status through it before the
         * screen is built.
         */
        public SharedPreferences sharedPreferences;
    }

    /**
     * Starts the screen behind its licence checks: the test itself stores an accepted purchase-code
     * status and sets the screen's appVerified before the screen is created (ValleVoObserver closes
     * the app's task otherwise).
     */
    public static ActivityController<ValleVoActivity> open(String id) {
        // The Media carries only its id; the screen loads the rest from the backend.
        Media serie = new Media();
        serie.id = id;
        return open(new Intent(RuntimeEnvironment.getApplication(), ValleVoActivity.class).putExtra("movie", serie));
    }

    /** Starts the screen on the intent that the app started, behind the same checks. */
    public static ActivityController<ValleVoActivity> open(Intent intent) {
        // A separate holder is injected because open is static and has no test instance to fill.
        Checks checks = new Checks();
        AppInitializer.inject(checks);
        // commit rather than apply, so the status is already written when the screen is built and
        // reads it.
        checks.sharedPreferences.edit().putString(IntegrityKeys.getPreferenceKey(), "verified").commit();
        ActivityController<ValleVoActivity> controller = Robolectric.buildActivity(ValleVoActivity.class, intent);
        // buildActivity constructs the activity without creating it, so appVerified is set on that
        // instance before setup runs onCreate.
        controller.get().appVerified = true;
        return controller.setup();
    }
}
