package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.pritania.data.model.episode.LatestEpisodes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import app.ads.click.AdManager2;
import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;
import settings.SettingsResponse;
import subscription.SubscriptionInfo;

/**
 * The home page's newly released episodes: the web page that counts down before a free episode
 * plays, and a premium account that skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigHolderTest {
    public AdsManager settingsManager;
    public ConfigHolder authManager;
    private Activity screen;
    private AdConfigHolder.AdConfigKeys holder;

    @Before
    public void setUp() {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.enableWebview = 1;
        settings.webviewUrl = "http://127.0.0.1/ad";
        settingsManager.saveSettings(settings);
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfigHolder adapter = new AdConfigHolder(screen, settingsManager, null, authManager);
        adapter.items = Collections.singletonList(new Gson().fromJson("{\"mediaId\":\"10\",\"type\":\"serie\","
                + "\"name\":\"Night Signal\",\"episodeName\":\"Static\",\"link\":\"http://127.0.0.1/v/101.mp4\",\"premium\":0}",
                LatestEpisodes.class));
        holder = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(holder, 0);
    }

    private String playedLink() {
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdManager2.PLAYER, started.getComponent().getClassName());
        return started.<MediaModel>getParcelableExtra("easyplex_media_key").videoUrl;
    }

    @Test
    public void theWebPageCountsDownBeforeTheEpisodePlays() {
        holder.binding.title.performClick();
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(page.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(page.isShowing());
        assertEquals("http://127.0.0.1/v/101.mp4", playedLink());
    }

    @Test
    public void aPremiumAccountPlaysWithoutTheWebPage() {
        SubscriptionInfo premium = new SubscriptionInfo();
        premium.premium = 1;
        authManager.saveUser(premium);
        holder.binding.title.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("http://127.0.0.1/v/101.mp4", playedLink());
    }
}
