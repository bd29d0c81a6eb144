package com.pritania.ui.animes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pritania.R;
import com.pritania.data.local.entity.Media;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.pritania.data.local.db.EasyPlexDatabase;

import app.ads.click.AdManager2;
import app.network.ApiService;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;
import settings.SettingsResponse;
import subscription.SubscriptionInfo;

/**
 * The anime screen, started as the cards and search results start it (the anime under "movie"),
 * signed in to the backend stand-in that keeps the favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimeDetailsActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;
    public ApiService api;
    public EasyPlexDatabase db;
    public ConfigHolder authManager;

    @Before
    public void signIn() throws java.io.IOException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settings.enableServerWatchlist = 1;
        settingsManager.saveSettings(settings);
        tokenManager.saveToken(api.login("demo@pritania.local", "demo1234").execute().body());
    }

    private static ActivityController<AnimeDetailsActivity> open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class)
                .putExtra("movie", new Gson().fromJson("{\"id\":\"" + id + "\"}", Media.class));
        return Robolectric.buildActivity(AnimeDetailsActivity.class, intent).setup();
    }

    private boolean inFavourites(String id) {
        return api.isAnimeFavorite(id).blockingFirst().getStatus() == 1;
    }

    @Test
    public void theAnimeOpensWithItsDetailsAndSeasons() throws InterruptedException {
        try (ActivityController<AnimeDetailsActivity> c = open("20")) {
            AnimeDetailsActivity screen = c.get();
            LocalBackend.await(() -> screen.binding.titleText.length() > 0);
            assertEquals("Sky Foxes", screen.binding.titleText.getText().toString());
            assertEquals("Young pilots race paper gliders across a floating city.", screen.binding.overviewText.getText().toString());
            assertEquals("Animation, Action", screen.binding.genresText.getText().toString());
            assertEquals(1, screen.binding.seasonsSpinner.getCount());
            assertEquals("Season 1", screen.binding.seasonsSpinner.getItemAtPosition(0).toString());
            assertEquals(2, screen.binding.recyclerViewEpisodes.getAdapter().getItemCount());
            assertEquals("1 - First Flight", episodeRow(screen, 0).getText().toString());
            assertEquals("2 - Crosswind", episodeRow(screen, 1).getText().toString());
        }
    }

    /** A free account's tap on an episode of a free anime plays it in the player screen. */
    @Test
    public void anEpisodeOfAFreeAnimePlays() throws InterruptedException {
        try (ActivityController<AnimeDetailsActivity> c = open("20")) {
            AnimeDetailsActivity screen = c.get();
            LocalBackend.await(() -> screen.binding.recyclerViewEpisodes.getChildCount() == 2);
            episodeRow(screen, 1).performClick();
            Intent player = shadowOf(screen).getNextStartedActivity();
            assertEquals(AdManager2.PLAYER, player.getComponent().getClassName());
            MediaModel model = player.getParcelableExtra("easyplex_media_key");
            assertEquals(backend.server.baseUrl() + "videos/ep2002.m3u8", model.videoUrl);
            assertEquals("Sky Foxes", model.title);
        }
    }

    /** A free account's tap on an episode of a premium anime asks for premium and plays nothing. */
    @Test
    public void anEpisodeOfAPremiumAnimeAsksAFreeAccountForPremium() throws InterruptedException {
        try (ActivityController<AnimeDetailsActivity> c = open("21")) {
            AnimeDetailsActivity screen = c.get();
            LocalBackend.await(() -> screen.binding.recyclerViewEpisodes.getChildCount() == 1);
            episodeRow(screen, 0).performClick();
            assertEquals("This content is for premium members only", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    /** The download button downloads the anime's own link (the settings' download mode 1: the app's downloads). */
    @Test
    public void theDownloadButtonDownloadsTheAnimesLink() throws InterruptedException {
        SettingsResponse settings = settingsManager.getSettings();
        settings.downloadMode = 1;
        settingsManager.saveSettings(settings);
        try (ActivityController<AnimeDetailsActivity> c = open("20")) {
            AnimeDetailsActivity screen = c.get();
            LocalBackend.await(() -> screen.binding.titleText.length() > 0);
            screen.binding.downloadIcon.performClick();
            assertEquals(screen.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
        }
    }

    /** An episode's details (EpisodeActionClickListener) show its title and rating, and their play button plays it. */
    @Test
    public void anEpisodesDetailsPlayIt() throws InterruptedException {
        try (ActivityController<AnimeDetailsActivity> c = open("20")) {
            AnimeDetailsActivity screen = c.get();
            LocalBackend.await(() -> screen.binding.recyclerViewEpisodes.getChildCount() == 2);
            screen.binding.recyclerViewEpisodes.getChildAt(1).findViewById(R.id.episode_details).performClick();
            Dialog details = ShadowDialog.getLatestDialog();
            assertEquals("Crosswind", ((TextView) details.findViewById(R.id.text_view_video_next_release_date)).getText().toString());
            assertEquals(4.1f, ((RatingBar) details.findViewById(R.id.rating_bar)).getRating(), 0.01f);
            details.findViewById(R.id.PlayButtonIcon).performClick();
            assertFalse(details.isShowing());
            MediaModel model = shadowOf(screen).getNextStartedActivity().getParcelableExtra("easyplex_media_key");
            assertEquals(backend.server.baseUrl() + "videos/ep2002.m3u8", model.videoUrl);
        }
    }

    private static TextView episodeRow(AnimeDetailsActivity screen, int position) {
        return screen.binding.recyclerViewEpisodes.getChildAt(position).findViewById(R.id.title);
    }

    /** The favourite icon adds the anime to the account's favourites, and a second tap takes it out. */
    @Test
    public void theFavouriteIconAddsAndRemovesTheAnime() throws InterruptedException {
        try (ActivityController<AnimeDetailsActivity> c = open("21")) {
            AnimeDetailsActivity screen = c.get();
            LocalBackend.await(() -> screen.binding.favoriteIcon.hasOnClickListeners());
            screen.binding.favoriteIcon.performClick();
            LocalBackend.await(() -> inFavourites("21"));
            screen.binding.favoriteIcon.performClick();
            LocalBackend.await(() -> !inFavourites("21"));
        }
    }

    /** With the favourites not kept on the server, the icon keeps the anime in the local watchlist. */
    @Test
    public void withoutServerFavouritesTheIconKeepsTheAnimeInTheLocalWatchlist() throws InterruptedException {
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
        try (ActivityController<AnimeDetailsActivity> c = open("21")) {
            AnimeDetailsActivity screen = c.get();
            LocalBackend.await(() -> screen.binding.favoriteIcon.hasOnClickListeners());
            screen.binding.favoriteIcon.performClick();
            LocalBackend.await(() -> db.animesDao().isInWatchlist(21));
            screen.binding.favoriteIcon.performClick();
            LocalBackend.await(() -> !db.animesDao().isInWatchlist(21));
        }
    }

    /** A free account sees the banners the settings enable under the details; a premium account none. */
    @Test
    public void onlyAFreeAccountSeesTheEnabledBanners() {
        SettingsResponse settings = settingsManager.getSettings();
        settings.unityBannerEnabled = 1;
        settings.ironSourceBannerEnabled = 1;
        settings.applovinBannerEnabled = 1;
        settingsManager.saveSettings(settings);
        try (ActivityController<AnimeDetailsActivity> c = open("20")) {
            ShadowLooper.idleMainLooper();
            assertEquals(3, c.get().binding.bannerContainer.getChildCount());
            assertEquals(View.VISIBLE, c.get().binding.bannerContainer.getVisibility());
        }
        SubscriptionInfo premium = new SubscriptionInfo();
        premium.premium = 1;
        authManager.saveUser(premium);
        try (ActivityController<AnimeDetailsActivity> c = open("20")) {
            assertEquals(0, c.get().binding.bannerContainer.getChildCount());
        }
    }
}
