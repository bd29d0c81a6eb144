/*
 * Tests StreamingetailsActivity opened on a "movie" extra that holds a Media with only an id. open
 * builds the screen and sets it up, and each test waits for the screen's backend load before
 * clicking. The @Before method gives every test saved settings with an API token, and the third
 * test edits those same settings before opening the screen. A played stream is checked through the
 * MediaModel that the play button puts under easyplex_media_key in the intent it starts.
 */
package com.pritania.ui.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.LocalBackend;
import injection.AppInitializer;
import managers.AdsManager;
import model.MediaModel;
import settings.SettingsResponse;

/**
 * The live-stream details screen, started as a stream card or a search hit starts it: the stream
 * under the "movie" extra.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamingetailsActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    /**
     * Filled by inject in settings(); the rewarded-ad test also reuses it to read and change the
     * saved settings.
     */
    public AdsManager settingsManager;

    @Before
    public void settings() {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
    }

    /** The stream loads by id, shows its name, overview and play button, and play hands its link to the built-in player. */
    @Test
    public void aLiveStreamOpensAndPlays() throws InterruptedException {
        try (ActivityController<StreamingetailsActivity> c = open("30")) {
            StreamingetailsActivity activity = c.get();
            // The play button becomes visible only once the stream is in, so the test uses it as
            // the load signal before reading the texts.
            LocalBackend.await(() -> activity.binding.playButton.getVisibility() == View.VISIBLE);
            assertEquals("Pritania News", activity.binding.titleText.getText().toString());
            assertEquals("News around the clock.", activity.binding.overviewText.getText().toString());
            assertTrue(activity.binding.titleText.isShown());
            assertTrue(activity.binding.overviewText.isShown());
            activity.binding.playButton.performClick();
            Intent player = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
            MediaModel model = player.getParcelableExtra("easyplex_media_key");
            // The expected URL is the server's base URL plus the stream's path, so it follows
            // whatever base the local server reports.
            assertEquals(backend.server.baseUrl() + "live/news.m3u8", model.videoUrl);
            assertEquals("Pritania News", model.title);
        }
    }

    /** The favourite button puts the stream in the device's watchlist, and a second tap takes it out. */
    @Test
    public void theFavouriteButtonAddsAndRemovesTheStream() throws InterruptedException {
        try (ActivityController<StreamingetailsActivity> c = open("30")) {
            StreamingetailsActivity activity = c.get();
            // The click listener is attached only after the stream loads, so a click before this
            // point would do nothing.
            LocalBackend.await(() -> activity.binding.favoriteButton.hasOnClickListeners());
            activity.binding.favoriteButton.performClick();
            // hasStream takes the number 30, while the extra carried the string "30".
            LocalBackend.await(() -> activity.adPlacement.hasStream(30));
            assertEquals("Added To Watchlist", ShadowToast.getTextOfLatestToast());
            activity.binding.favoriteButton.performClick();
            LocalBackend.await(() -> !activity.adPlacement.hasStream(30));
        }
    }

    /**
     * With the settings' watch-an-ad unlock and StartApp's rewarded ads (and app id), play offers a free account
     * the ad; once it has been watched the stream plays.
     */
    @Test
    public void aFreeAccountWatchesTheRewardedAdAndTheStreamPlays() throws InterruptedException {
        // getSettings returns what settings() saved, so the API token stays set; saveSettings must
        // run before open or the screen would read the old settings.
        SettingsResponse settings = settingsManager.getSettings();
        settings.watchAdsToUnlock = 1;
        settings.rewardedNetwork = "StartApp";
        settings.startappId = "startapp-local";
        settingsManager.saveSettings(settings);
        try (ActivityController<StreamingetailsActivity> c = open("30")) {
            StreamingetailsActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.playButton.getVisibility() == View.VISIBLE);
            activity.binding.playButton.performClick();
            Dialog offer = ShadowDialog.getLatestDialog();
            // Nothing has started yet: the tap opened the offer dialog instead of the player.
            assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
            offer.findViewById(R.id.view_watch_ads_to_play).performClick();
            // Runs the work queued on the main thread after the watch tap; the dialog check and
            // the started player below both depend on it.
            ShadowLooper.idleMainLooper();
            assertFalse(offer.isShowing());
            // The intent is read only after the ad path finishes, so the player start comes from
            // watching the ad, not from the first tap.
            MediaModel model = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra("easyplex_media_key");
            assertEquals(backend.server.baseUrl() + "live/news.m3u8", model.videoUrl);
        }
    }

    /**
     * The Media carries only its id and the screen fetches the rest; setup() takes the activity
     * through create, start and resume, so callers get a live screen.
     */
    private static ActivityController<StreamingetailsActivity> open(String id) {
        Media stream = new Media();
        stream.id = id;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreamingetailsActivity.class).putExtra("movie", stream);
        return Robolectric.buildActivity(StreamingetailsActivity.class, intent).setup();
    }
}
