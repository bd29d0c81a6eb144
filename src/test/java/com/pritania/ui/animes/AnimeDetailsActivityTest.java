package com.pritania.ui.animes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.pritania.data.local.entity.Media;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.pritania.data.local.db.EasyPlexDatabase;

import app.network.ApiService;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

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
        }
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
}
