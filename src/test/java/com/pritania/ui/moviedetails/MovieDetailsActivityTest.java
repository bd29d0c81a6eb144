package com.pritania.ui.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.network.ApiService;
import backend.LocalBackend;
import model.MediaModel;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

/**
 * The movie details screen, started as a movie card or a search hit starts it: the movie under the
 * "movie" extra.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;
    public ApiService api;

    @Before
    public void signIn() throws java.io.IOException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
        tokenManager.saveToken(api.login("demo@pritania.local", "demo1234").execute().body());
    }

    static ActivityController<MovieDetailsActivity> open(String id) {
        Media movie = new Media();
        movie.id = id;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", movie);
        return Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup();
    }

    /** The movie loads by id and fills the page; with no purchase code stored the screen then closes its task. */
    @Test
    public void aMovieOpensWithItsDetails() throws InterruptedException {
        try (ActivityController<MovieDetailsActivity> c = open("1")) {
            MovieDetailsActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.titleText.length() > 0);
            assertEquals("The Long Harbour", activity.binding.titleText.getText().toString());
            assertEquals("2023", activity.binding.releaseYearText.getText().toString());
            assertEquals("A harbour pilot guides one last ship home.", activity.binding.overviewText.getText().toString());
            LocalBackend.await(() -> activity.binding.relatedRecyclerView.getAdapter() != null);
            assertEquals(1, activity.binding.relatedRecyclerView.getAdapter().getItemCount());
            assertEquals(2, activity.binding.castRecyclerView.getAdapter().getItemCount());
            assertTrue(activity.isFinishing());
        }
    }

    /** Play on a free movie hands its first link to the built-in player. */
    @Test
    public void playOnAFreeMovieStartsThePlayer() throws InterruptedException {
        try (ActivityController<MovieDetailsActivity> c = open("1")) {
            MovieDetailsActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.playButton.hasOnClickListeners());
            activity.binding.playButton.performClick();
            Intent player = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
            assertEquals("videos/1.m3u8", ((MediaModel) player.getParcelableExtra("easyplex_media_key")).videoUrl);
        }
    }
}
