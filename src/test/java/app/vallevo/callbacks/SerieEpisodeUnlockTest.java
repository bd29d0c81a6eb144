/*
 * Checks the series screen of series 10: a free account's tap on an episode brings up an ad offer,
 * and watching the ad starts the player with that episode's stream. setUp saves settings with
 * watchAdsToUnlock set to 1 and a rewarded network. The AdMob test overwrites only the network,
 * and both tests then run the same steps in watchTheOfferedAdAndPlay.
 */
package app.vallevo.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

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

import backend.LocalBackend;
import injection.AppInitializer;
import managers.AdsManager;
import model.MediaModel;
import settings.SettingsResponse;

/**
 * The watch-an-ad offer of the series screen's episodes, with the settings naming StartApp for
 * rewarded ads.
 */
@RunWith(RobolectricTestRunner.class)
public class SerieEpisodeUnlockTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;

    @Before
    public void setUp() {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.castProvider = "TMDB";
        settings.apiToken = "pritania-local";
        // The tests rely on watchAdsToUnlock being 1, together with a rewarded network, for the
        // offer to appear.
        settings.watchAdsToUnlock = 1;
        settings.rewardedNetwork = "StartApp";
        settingsManager.saveSettings(settings);
    }

    /** A free account taps an episode, watches the rewarded ad from the offer, and the episode plays. */
    @Test
    public void theOffersRewardedAdPlaysTheEpisode() throws InterruptedException {
        watchTheOfferedAdAndPlay();
    }

    /** With AdMob named, the offer shows the rewarded ad the episode list keeps loaded. */
    @Test
    public void anAdmobRewardPlaysTheEpisode() throws InterruptedException {
        // The test reads back the settings that setUp saved and changes only the network.
        SettingsResponse settings = settingsManager.getSettings();
        settings.rewardedNetwork = "Admob";
        settingsManager.saveSettings(settings);
        watchTheOfferedAdAndPlay();
    }

    private void watchTheOfferedAdAndPlay() throws InterruptedException {
        try (ActivityController<ValleVoActivity> c = ValleVoActivityTest.open("10")) {
            ValleVoActivity screen = c.get();
            RecyclerView episodes = screen.binding.recyclerViewEpisodes;
            // The wait covers both the adapter and the two episode rows before the first row is
            // tapped.
            LocalBackend.await(() -> episodes.getAdapter() != null && episodes.getChildCount() == 2);
            episodes.getChildAt(0).performClick();
            // The offer is the dialog that the row tap opened.
            Dialog offer = ShadowDialog.getLatestDialog();
            offer.findViewById(R.id.view_watch_ads_to_play).performClick();
            // The offer closes as soon as its watch button is tapped, before the ad's result is
            // handled.
            assertFalse(offer.isShowing());
            // Idling the main looper lets the reward callback run and start the player.
            shadowOf(Looper.getMainLooper()).idle();

            Intent player = shadowOf(screen).getNextStartedActivity();
            assertEquals("com.pritania.ui.player.activities.EasyPlexMainPlayer", player.getComponent().getClassName());
            // The stream URL is built on the local server's base URL, which changes with its free
            // port, so the test reads it from backend.server.
            assertEquals(backend.server.baseUrl() + "videos/ep1001.m3u8", ((MediaModel) player.getParcelableExtra("easyplex_media_key")).videoUrl);
        }
    }
}
