/*
 * Tests the built-in player screen against LocalBackend after logging in and storing the user.
 * Each launch intent is captured from the screen that would start it: the details screen of movie
 * "1" or the series screen of show "10". open stores an accepted purchase-code status and sets
 * isAllowed first, so most tests reach a built player; the purchase-code test builds the activity
 * without them. Controls are reached through the player view's PlayerControllerView binding and
 * dialogs through ShadowDialog. Backend results that come later are polled with
 * LocalBackend.await, and main-looper work is flushed with idle().
 */
package com.pritania.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.media.Resume;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.vallevo.ValleVoActivityTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import ads.PrerollAdListener;
import app.network.ApiService;
import app.player.PlayerState;
import backend.LocalBackend;
import config.PlayerSettings;
import databinding.PlayerUiBinding;
import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import settings.SettingsResponse;
import speedoptions.PlaybackSpeed;
import verification.IntegrityKeys;

/**
 * The built-in player, started as the details screens start it: the title under
 * "easyplex_media_key".
 */
@RunWith(RobolectricTestRunner.class)
public class EasyPlexMainPlayerTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;
    public ApiService api;
    public ConfigHolder authManager;
    /**
     * Filled by AppInitializer.inject like the fields above; tests write their switches here
     * before or during a screen's life.
     */
    public SharedPreferences prefs;

    @Before
    public void signIn() throws java.io.IOException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settings.castProvider = "TMDB";
        settingsManager.saveSettings(settings);
        tokenManager.saveToken(api.login("demo@pritania.local", "demo1234").execute().body());
        // blockingFirst waits for the user, so the account is stored before any screen starts.
        authManager.saveUser(api.fetchUser().blockingFirst());
    }

    /** With no purchase code stored (the sales stand-in refuses it), the player closes its task before it builds a player or asks for an ad. */
    @Test
    public void thePurchaseCodeCheckClosesThePlayer() {
        // Built without open, so neither the accepted status nor isAllowed is set when the check
        // runs.
        try (ActivityController<EasyPlexMainPlayer> c = Robolectric.buildActivity(EasyPlexMainPlayer.class, movieIntent()).setup()) {
            EasyPlexMainPlayer player = c.get();
            assertTrue(player.isFinishing());
            assertNull(player.player);
            assertNull(player.playbackController.currentState);
        }
    }

    /**
     * A free movie's play (its details screen) asks the graph's pre-roll retriever, which plays none,
     * then starts the player on its absolute link, under its title, with the controls over it.
     */
    @Test
    public void aFreeMoviesPlayPlaysItWithItsTitleAndControls() {
        try (ActivityController<EasyPlexMainPlayer> c = open(movieIntent())) {
            EasyPlexMainPlayer player = c.get();
            // The retriever is the graph's PrerollAdListener, which plays no ad, so playback goes
            // straight on to the movie.
            assertTrue(player.playbackController.adRetriever instanceof PrerollAdListener);
            // The expected link is the test server's base URL followed by videos/1.m3u8, so a link
            // that is relative or points at another host fails here.
            assertEquals(backend.server.baseUrl() + "videos/1.m3u8", player.playbackController.media.videoUrl);
            assertEquals(Player.STATE_BUFFERING, player.player.getPlaybackState());
            PlayerUiBinding controls = controls(player);
            assertTrue(((View) player.binding.playerView.getControlView()).isAttachedToWindow());
            assertEquals("The Long Harbour", controls.title.getText().toString());
            assertEquals("Local", controls.serverName.getText().toString());
            controls.playPause.performClick();
            assertFalse(player.player.getPlayWhenReady());
        }
    }

    /** The speed control lists the speeds; the picked one is the player's and the control shows it. */
    @Test
    public void theSpeedControlsPickChangesThePlaybackSpeed() {
        try (ActivityController<EasyPlexMainPlayer> c = open(movieIntent())) {
            EasyPlexMainPlayer player = c.get();
            controls(player).speed.performClick();
            AlertDialog speeds = (AlertDialog) ShadowDialog.getLatestDialog();
            // The first row's label is read before the click so it can be compared with the
            // control's text afterwards.
            CharSequence label = (CharSequence) speeds.getListView().getAdapter().getItem(0);
            shadowOf(speeds.getListView()).performItemClick(0);
            // Runs the work the item click posts to the main looper, so the new speed is applied
            // before it is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // A delta of 0 demands an exact match with the first speed PlaybackSpeed lists.
            assertEquals(PlaybackSpeed.getAllPlaybackSpeedEnums()[0].getSpeedValue(), player.player.getPlaybackParameters().speed, 0f);
            assertEquals(label.toString(), controls(player).speed.getText().toString());
        }
    }

    /** The subtitles control offers the subtitle search's track of the movie; the picked one plays with it. */
    @Test
    public void theSubtitlesControlOffersTheSubtitleAndLoadsIt() throws InterruptedException {
        try (ActivityController<EasyPlexMainPlayer> c = open(movieIntent())) {
            EasyPlexMainPlayer player = c.get();
            controls(player).subtitles.performClick();
            // The track list comes from a subtitle search the backend answers, so the dialog
            // appears later and is polled for.
            LocalBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog tracks = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("English", tracks.getListView().getAdapter().getItem(0).toString());
            shadowOf(tracks.getListView()).performItemClick(0);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The picked track's link becomes the media's subtitleUrl, absolute on the test server
            // like the video link.
            assertEquals(backend.server.baseUrl() + "subtitles/tt9000101.en.srt", player.playbackController.media.subtitleUrl);
            assertEquals("English", controls(player).subtitles.getText().toString());
        }
    }

    /** The play of a serie's first episode on its series screen hands the player its season: Next plays the season's second episode. */
    @Test
    public void aSerieEpisodesNextControlPlaysTheNextEpisode() throws InterruptedException {
        try (ActivityController<EasyPlexMainPlayer> c = open(serieEpisodeIntent())) {
            EasyPlexMainPlayer player = c.get();
            controls(player).next.performClick();
            // Next loads the episode asynchronously; the wait ends once the media's link ends in
            // videos/ep1002.m3u8.
            LocalBackend.await(() -> player.playbackController.media.videoUrl.endsWith("videos/ep1002.m3u8"));
            assertEquals("1", player.playbackController.media.type);
            // The title joins season and episode number with the episode's name: season 1, episode
            // 2, Tunnel.
            assertEquals("S01E2 : Tunnel", controls(player).title.getText().toString());
        }
    }

    /** Leaving the player saves the movie's resume point for the account. */
    @Test
    public void leavingSavesTheResumePoint() throws InterruptedException {
        try (ActivityController<EasyPlexMainPlayer> c = open(movieIntent())) {
            // The pause and stop are what lead to the save; the controller stays open until the
            // block ends.
            c.pause().stop();
            // A one-element array lets the lambda hand back the fetched resume, because a lambda
            // can only use effectively final locals.
            Resume[] saved = new Resume[1];
            LocalBackend.await(() -> {
                try {
                    saved[0] = api.fetchMovieResume("1", "pritania-local").blockingFirst();
                } catch (RuntimeException notYet) {
                    return false;
                }
                return true;
            });
            assertEquals("1", saved[0].getTmdb());
        }
    }

    /** The user leaves the player with back: the pause and stop that follow crash nothing. */
    @Test
    public void backThenPauseAndStopCrashNothing() {
        try (ActivityController<EasyPlexMainPlayer> c = open(movieIntent())) {
            c.get().onBackPressed();
            // Back has already finished the activity, so this pause and stop run on a finishing
            // screen; the test passes if neither throws.
            c.pause().stop();
            assertTrue(c.get().isFinishing());
        }
    }

    /** With "play the next episode automatically" off, the end of a serie's episode closes the player and loads no next episode. */
    @Test
    public void withAutoplayOffTheEndOfAnEpisodeLoadsNoNextEpisode() throws InterruptedException {
        try (ActivityController<EasyPlexMainPlayer> c = open(serieEpisodeIntent())) {
            EasyPlexMainPlayer player = c.get();
            // Written after the screen is open, so the test relies on the player reading the
            // switch when the episode ends.
            prefs.edit().putBoolean("autoplay_check", false).commit();
            String title = controls(player).title.getText().toString();
            ((PlayerState) player.getPlayerController()).onPlayerStateChanged(false, Player.STATE_ENDED);
            // The sleep and the main-looper idle give any next-episode load started by the ended
            // state time to run before the title is compared.
            Thread.sleep(1000);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(title, controls(player).title.getText().toString());
            assertTrue(player.isFinishing());
        }
    }

    /** With Wi-Fi only on and the device on mobile data, the player shows the network warning and builds no player. */
    @Test
    public void wifiOnlyOnMobileDataShowsTheWarningAndPlaysNothing() {
        Intent intent = movieIntent();
        // The switch and the mobile network are both set before open, since the screen checks them
        // while it is created.
        prefs.edit().putBoolean("wifi_check", true).commit();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is mobile and connected, so only the Wi-Fi rule, not a lost
        // connection, can keep the player from being built.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        try (ActivityController<EasyPlexMainPlayer> c = open(intent)) {
            assertEquals(View.VISIBLE, c.get().binding.networkWarning.getVisibility());
            assertNull(c.get().player);
        }
    }

    /** The player's intent that the play of North Line's first episode on its series screen starts. */
    private static Intent serieEpisodeIntent() throws InterruptedException {
        try (ActivityController<ValleVoActivity> c = ValleVoActivityTest.open("10")) {
            RecyclerView episodes = c.get().binding.recyclerViewEpisodes;
            // The episodes load from the backend, so the first row can only be clicked once the
            // list has children.
            LocalBackend.await(() -> episodes.getChildCount() > 0);
            episodes.getChildAt(0).performClick();
            // Returns the intent the click asked to start, without running that activity.
            return shadowOf(c.get()).getNextStartedActivity();
        }
    }

    /** The player's intent that the details screen's play button of the free movie "1" starts. */
    private static Intent movieIntent() {
        // Only the id is set; the play button gets its listener only later, which is why the click
        // waits for it.
        Media movie = new Media();
        movie.id = "1";
        Intent details = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", movie);
        try (ActivityController<MovieDetailsActivity> c = Robolectric.buildActivity(MovieDetailsActivity.class, details).setup()) {
            LocalBackend.await(() -> c.get().binding.playButton.hasOnClickListeners());
            c.get().binding.playButton.performClick();
            return shadowOf(c.get()).getNextStartedActivity();
        } catch (InterruptedException e) {
            // Wrapped as AssertionError so callers need not declare InterruptedException.
            throw new AssertionError(e);
        }
    }

    /**
     * The player behind its licence checks, which stay in force in the app: the test itself stores
     * an accepted purchase-code status and sets the player's isAllowed before the screen is created.
     */
    private ActivityController<EasyPlexMainPlayer> open(Intent intent) {
        prefs.edit().putString(IntegrityKeys.getPreferenceKey(), "accepted").commit();
        // buildActivity only constructs the activity, so isAllowed is assigned before setup() runs
        // its creation.
        ActivityController<EasyPlexMainPlayer> c = Robolectric.buildActivity(EasyPlexMainPlayer.class, intent);
        c.get().isAllowed = true;
        return c.setup();
    }

    private static PlayerUiBinding controls(EasyPlexMainPlayer player) {
        // Read again on each call rather than stored, so a test always gets the control view's
        // current binding.
        return ((PlayerControllerView) player.binding.playerView.getControlView()).binding;
    }
}
