/*
 * Opens the anime with id 20, waits for its two episode rows and taps the first one, checking that
 * a free account gets the ad offer before the player starts while a premium account goes straight
 * to the player. The player's intent is read back through played, which checks the target class
 * and takes out the MediaModel extra.
 */
package app.ads.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.pritania.R;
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
import managers.ConfigHolder;
import model.MediaModel;
import settings.SettingsResponse;
import subscription.SubscriptionInfo;

/**
 * The watch-an-ad offer of the anime screen's episodes, with the settings naming StartApp for
 * rewarded ads: the offer's button (RewardAdClickListener) shows the settings' rewarded ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimeEpisodeUnlockTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;
    public ConfigHolder authManager;

    @Before
    public void setUp() {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        // A value of 1 is what makes a free account's tap show the offer; the premium test shows
        // that premium accounts skip it.
        settings.watchAdsToUnlock = 1;
        settings.rewardedNetwork = "StartApp";
        settingsManager.saveSettings(settings);
    }

    private static ActivityController<AnimeDetailsActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class)
                .putExtra("movie", new Gson().fromJson("{\"id\":\"20\"}", Media.class));
        return Robolectric.buildActivity(AnimeDetailsActivity.class, intent).setup();
    }

    /**
     * Waits until the episode list has laid out both rows, then casts the first view holder; the
     * cast fails if the adapter uses another holder type.
     */
    private static AdManager2.DetailsPresenter firstEpisode(AnimeDetailsActivity screen) throws InterruptedException {
        LocalBackend.await(() -> screen.binding.recyclerViewEpisodes.getChildCount() == 2);
        return (AdManager2.DetailsPresenter) screen.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0);
    }

    private static MediaModel played(AnimeDetailsActivity screen) {
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdManager2.PLAYER, player.getComponent().getClassName());
        // The player receives its data as a parcelable under this key, and the tests read the url
        // and the episode name from it.
        return player.getParcelableExtra("easyplex_media_key");
    }

    @Test
    public void aFreeAccountWatchesTheRewardedAdAndTheEpisodePlays() throws InterruptedException {
        try (ActivityController<AnimeDetailsActivity> c = open()) {
            AnimeDetailsActivity screen = c.get();
            AdManager2.DetailsPresenter presenter = firstEpisode(screen);
            // Tapping the title only shows the offer dialog; the null check below proves that no
            // player intent has been queued yet.
            presenter.binding.title.performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(screen).getNextStartedActivity());

            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            // Idling the main looper runs whatever the click posted to the main thread, so the
            // player intent is queued before it is read.
            shadowOf(Looper.getMainLooper()).idle();

            MediaModel model = played(screen);
            // The expected url is the backend's base url plus the episode's path, so it follows
            // whatever port the local server was given.
            assertEquals(backend.server.baseUrl() + "videos/ep2001.m3u8", model.videoUrl);
            assertEquals("First Flight", model.episodeName);
        }
    }

    /** With AdMob named, the offer shows the rewarded ad the list keeps loaded; the episode plays once it has rewarded. */
    @Test
    public void anAdmobRewardPlaysTheEpisode() throws InterruptedException {
        SettingsResponse settings = settingsManager.getSettings();
        // Only the network name changes, and the same clicks must still reach the player.
        settings.rewardedNetwork = "Admob";
        settingsManager.saveSettings(settings);
        try (ActivityController<AnimeDetailsActivity> c = open()) {
            AnimeDetailsActivity screen = c.get();
            AdManager2.DetailsPresenter presenter = firstEpisode(screen);
            presenter.binding.title.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(backend.server.baseUrl() + "videos/ep2001.m3u8", played(screen).videoUrl);
        }
    }

    /** With downloads off in the settings, the download icon of an episode's mini play dialog says so and starts no download. */
    @Test
    public void theMiniPlayDialogsDownloadIconWithDownloadsOffSaysSo() throws InterruptedException {
        SettingsResponse settings = settingsManager.getSettings();
        // A value of 0 turns downloads off.
        settings.enableDownload = 0;
        settingsManager.saveSettings(settings);
        try (ActivityController<AnimeDetailsActivity> c = open()) {
            AnimeDetailsActivity screen = c.get();
            // episodeDetails opens the mini play dialog instead of playing the episode.
            firstEpisode(screen).binding.episodeDetails.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.episodeDownload).performClick();
            // The expected text is taken from the string resource, so a change to its wording
            // still passes.
            assertEquals(screen.getString(R.string.download_disabled), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aPremiumAccountPlaysWithoutTheAdOffer() throws InterruptedException {
        SubscriptionInfo premium = new SubscriptionInfo();
        premium.premium = 1;
        // Saving a user with premium 1 makes the same tap skip the dialog entirely.
        authManager.saveUser(premium);
        try (ActivityController<AnimeDetailsActivity> c = open()) {
            AnimeDetailsActivity screen = c.get();
            firstEpisode(screen).binding.title.performClick();
            // Robolectric resets its shadows between tests, so null here means that this tap
            // showed no dialog at all.
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals(backend.server.baseUrl() + "videos/ep2001.m3u8", played(screen).videoUrl);
        }
    }
}
