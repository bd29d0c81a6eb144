package com.pritania.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import model.MediaModel;

/**
 * The built-in player, started as the details screens start it: the title under
 * "easyplex_media_key".
 */
@RunWith(RobolectricTestRunner.class)
public class EasyPlexMainPlayerTest {

    /** The player takes the title and sets up its view; with no purchase code stored it closes its task and builds no player. */
    @Test
    public void thePurchaseCodeCheckClosesThePlayer() {
        MediaModel movie = MediaModel.create("1", "603", "Local", "0", "The Long Harbour", "videos/1.m3u8", "posters/1.jpg",
                null, null, null, null, null, null, null, 0, null, 0, 0, null, "backdrops/1.jpg", null, 0, 0, "Drama", null, 7.8f);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyPlexMainPlayer.class).putExtra("easyplex_media_key", movie);
        try (ActivityController<EasyPlexMainPlayer> c = Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).setup()) {
            EasyPlexMainPlayer player = c.get();
            assertEquals("videos/1.m3u8", player.media.videoUrl);
            assertNotNull(player.binding.playerView);
            assertTrue(player.isFinishing());
            assertNull(player.player);
        }
    }
}
