package app.ads.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.startapp.sdk.adsbase.StartAppAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import episodes.EpisodeItem;
import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;
import settings.SettingsResponse;
import subscription.SubscriptionInfo;

/**
 * The anime screen's episode list and the rewarded-ad callbacks its watch-an-ad offer starts
 * (the StartApp branch of the offer): until the screen lists its episodes through this adapter,
 * the tests drive the adapter and the callbacks as the screen and the offer do.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManager2Test {
    public AdsManager settingsManager;
    public ConfigHolder authManager;
    private Activity screen;
    private EpisodeItem episode;
    private AdManager2.DetailsPresenter presenter;

    @Before
    public void setUp() {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.watchAdsToUnlock = 1;
        settings.rewardedNetwork = "StartApp";
        settingsManager.saveSettings(settings);
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        Media anime = gson.fromJson("{\"id\":\"20\",\"title\":\"Star Ronin\",\"premium\":0}", Media.class);
        episode = gson.fromJson("{\"id\":\"201\",\"name\":\"Arrival\",\"episode_number\":\"1\","
                + "\"videos\":[{\"server\":\"Local\",\"link\":\"http://127.0.0.1/v/201.mp4\"}]}", EpisodeItem.class);
        AdManager2 adapter = new AdManager2("20", null, "2", "Season 1", null, authManager, settingsManager, null,
                "Star Ronin", 0, null, screen, null, anime, null, null);
        adapter.episodes = Collections.singletonList(episode);
        presenter = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(presenter, 0);
    }

    private MediaModel playerStarted() {
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdManager2.PLAYER, started.getComponent().getClassName());
        return started.getParcelableExtra("easyplex_media_key");
    }

    @Test
    public void aFreeAccountWatchesTheRewardedAdAndTheEpisodePlays() {
        presenter.binding.title.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        AdManager2 manager = presenter.outer;
        manager.startAppAd = new StartAppAd(manager.context);
        manager.startAppAd.setVideoListener(new RewardVideoListener(presenter, true, episode, 0, 0));
        manager.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new RewardedAdListener(presenter));
        shadowOf(Looper.getMainLooper()).idle();

        MediaModel played = playerStarted();
        assertEquals("http://127.0.0.1/v/201.mp4", played.videoUrl);
        assertEquals("Arrival", played.episodeName);
    }

    @Test
    public void anAdThatFailsToLoadSaysSoAndPlaysNothing() {
        new RewardedAdListener(presenter).onFailedToReceiveAd(null);
        assertEquals(screen.getString(R.string.msg_ad_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPremiumAccountPlaysWithoutTheAdOffer() {
        SubscriptionInfo premium = new SubscriptionInfo();
        premium.premium = 1;
        authManager.saveUser(premium);
        presenter.binding.title.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("http://127.0.0.1/v/201.mp4", playerStarted().videoUrl);
    }

    @Test
    public void anEpisodeWithNoLinksSaysSoBeforeAnyOffer() {
        episode.videos = Collections.emptyList();
        presenter.binding.title.performClick();
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(screen.getString(R.string.msg_stream_unavailable), ShadowToast.getTextOfLatestToast());
    }
}
