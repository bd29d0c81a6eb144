package ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.pritania.R;
import com.pritania.ui.base.BaseActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import auth.AuthResponse;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import model.MediaModel;
import settings.SettingsResponse;

/**
 * A free account's live-stream hit behind the watch-an-ad setting, with the settings naming StartApp
 * for rewarded ads: the row's play observer offers the ad (RewardedAdClickListener on its button).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchUnlockAdTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public PlayerSettings tokenManager;
    public AdsManager settingsManager;

    @Before
    public void setUp() {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settings.watchAdsToUnlock = 1;
        settings.rewardedNetwork = "StartApp";
        settings.streamingLinkMode = 1;
        settingsManager.saveSettings(settings);
        AuthResponse stored = new AuthResponse();
        stored.accessToken = "stored";
        tokenManager.saveToken(stored);
    }

    @Test
    public void aFreeAccountWatchesTheRewardedAdAndTheStreamPlays() throws InterruptedException {
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            SearchFragment search = new SearchFragment();
            c.get().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, search).commitNow();
            LocalBackend.await(() -> search.viewModel.results.getValue() != null);
            search.binding.searchInput.setText("News");
            LocalBackend.await(() -> search.binding.resultsList.getChildCount() == 1);
            MediaStreamActions.ActivityCounter row =
                    (MediaStreamActions.ActivityCounter) search.binding.resultsList.findViewHolderForAdapterPosition(0);

            new StreamingMediaObserver(row).onNext(row.outer.items.get(0));
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            assertNull(shadowOf(c.get()).getNextStartedActivity());

            offer.findViewById(R.id.view_watch_ads_to_play).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            Intent player = shadowOf(c.get()).getNextStartedActivity();
            MediaModel model = player.getParcelableExtra("easyplex_media_key");
            assertEquals(backend.server.baseUrl() + "live/news.m3u8", model.videoUrl);
            assertFalse(offer.isShowing());
        }
    }
}
