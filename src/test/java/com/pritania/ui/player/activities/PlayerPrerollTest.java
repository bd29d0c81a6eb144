package com.pritania.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.PrerollAdListener;
import backend.LocalBackend;
import model.MediaModel;
import playback.PlaybackController;
import states.ContentState;
import states.FetchAdState;

/**
 * The player screen's pre-roll, started as the details screens start the player: the media under
 * "easyplex_media_key".
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerPrerollTest {
    @Rule
    public LocalBackend backend = new LocalBackend();

    /** With the purchase code not accepted (the sales stand-in refuses it), the player closes before it plays or asks for an ad. */
    @Test
    public void anUnverifiedAppClosesThePlayer() {
        try (ActivityController<EasyPlexMainPlayer> c = open()) {
            assertTrue(c.get().isFinishing());
            assertNull(c.get().playbackController.currentState);
        }
    }

    /** Once the player is built, its wiring asks the graph's retriever for a pre-roll; none plays, so the ad status clears and the content state follows. */
    @Test
    public void theBuiltPlayerAsksForAPreroll() {
        try (ActivityController<EasyPlexMainPlayer> c = open()) {
            EasyPlexMainPlayer player = c.get();
            player.binding.adStatusText.setText("Ad");
            player.initPlayerComponents();
            assertTrue(player.playbackController.adRetriever instanceof PrerollAdListener);
            assertEquals("", player.binding.adStatusText.getText().toString());
            assertTrue(player.playbackController.currentState instanceof ContentState);
        }
    }

    /** An ad break's fetch hands the playback the retriever's ad playlist, its ad prepared by the screen. */
    @Test
    public void anAdBreakGetsThePreparedAd() {
        try (ActivityController<EasyPlexMainPlayer> c = open()) {
            EasyPlexMainPlayer player = c.get();
            player.initPlayerComponents();
            PlaybackController playback = player.playbackController;
            playback.currentState = new FetchAdState();
            playback.currentState.enter(playback);
            assertNotNull(playback.playlist.getFirstAd().mediaSource);
            assertEquals(playback.playlist.items.get(0), playback.playlist.getFirstAd());
        }
    }

    /** North Line's first episode (season "101"), as the serie's screen hands it to the player. */
    public static MediaModel media() {
        return MediaModel.create("1001", "1399", null, "1", "North Line", util.AppSettings.baseUrl + "videos/ep1001.m3u8", "posters/10.jpg", null, 1, "1",
                "1001", "101", "Departure", "1", 0, "1001", 0, 0, null, "backdrops/10.jpg", null, 0, 0, "Drama", null, 0f);
    }

    public static ActivityController<EasyPlexMainPlayer> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyPlexMainPlayer.class)
                .putExtra("easyplex_media_key", media());
        return Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).setup();
    }
}
