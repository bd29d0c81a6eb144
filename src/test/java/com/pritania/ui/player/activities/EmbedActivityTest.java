/*
 * Follows an anime episode tap through to the embed player. The test signs in against the local
 * backend and opens AnimeDetailsActivity for media id 22. It taps the only episode row and
 * captures the intent that tap starts, then builds EmbedActivity from that intent and checks its
 * web view. The two activity controllers run one after the other, so only the captured intent
 * links the first screen to the second.
 */
package com.pritania.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.network.ApiService;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

/**
 * An embed link plays in the web view as the app gets there: a free account taps an anime episode
 * whose link is an embed one (the anime screen's AdManager2.loadStream), and the stand-in's embed page
 * loads.
 */
@RunWith(RobolectricTestRunner.class)
public class EmbedActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    /**
     * Public so that AppInitializer.inject can fill it; it, tokenManager and api stay null until
     * the test calls inject.
     */
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;
    public ApiService api;

    @Test
    public void anEpisodesEmbedLinkOpensInTheWebView() throws Exception {
        // Must run first, because the next lines use settingsManager, tokenManager and api.
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        // The settings carry the API token before any screen is built, so the anime screen's first
        // requests already go out with it.
        settingsManager.saveSettings(settings);
        // Saves the login response body as the stored token, so the screen's later requests run as
        // the signed-in account.
        tokenManager.saveToken(api.login("demo@pritania.local", "demo1234").execute().body());
        // Only an id is parsed into the Media extra, so the screen has to load the anime and its
        // episodes itself by that id.
        Intent anime = new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class)
                .putExtra("movie", new Gson().fromJson("{\"id\":\"22\"}", Media.class));
        Intent embed;
        try (ActivityController<AnimeDetailsActivity> c = Robolectric.buildActivity(AnimeDetailsActivity.class, anime).setup()) {
            AnimeDetailsActivity screen = c.get();
            // Waits for exactly one row, because the tap below reads child 0 and would find
            // nothing while the list is still loading.
            LocalBackend.await(() -> screen.binding.recyclerViewEpisodes.getChildCount() == 1);
            ((TextView) screen.binding.recyclerViewEpisodes.getChildAt(0).findViewById(R.id.title)).performClick();
            // Read while the anime screen is still open inside the try block; the intent is then
            // the only thing carried out of it.
            embed = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        try (ActivityController<EmbedActivity> c = Robolectric.buildActivity(EmbedActivity.class, embed).setup()) {
            // The expected address joins the server's base URL with "embed/ep2201", so this
            // equality also requires that baseUrl() ends with a slash.
            assertEquals(backend.server.baseUrl() + "embed/ep2201", shadowOf(c.get().webView).getLastLoadedUrl());
            assertEquals(true, c.get().webView.getSettings().getJavaScriptEnabled());
        }
    }
}
