package com.pritania.ui.vallevo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pritania.data.local.entity.Media;

import java.io.IOException;

import org.junit.Before;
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
 * The series details screen, started as a card or a search result starts it: the serie under the
 * "movie" extra.
 */
@RunWith(RobolectricTestRunner.class)
public class ValleVoActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;
    public ApiService api;

    @Before
    public void signIn() throws IOException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settings.loginEnabled = 1;
        settingsManager.saveSettings(settings);
        tokenManager.saveToken(api.login("demo@pritania.local", "demo1234").execute().body());
    }

    /** The serie loads by id from the backend stand-in and fills the screen once it is in. */
    @Test
    public void aSerieOpensWithItsDetails() throws InterruptedException {
        try (ActivityController<ValleVoActivity> c = open("10")) {
            ValleVoActivity activity = c.get();
            LocalBackend.await(() -> activity.mediaLoaded);
            assertEquals(View.VISIBLE, activity.binding.scrollView.getVisibility());
            assertEquals("North Line", activity.binding.serieName.getText().toString());
            assertEquals("Night trains and the people who run them.", activity.binding.overview.getText().toString());
            assertEquals("Drama", activity.binding.genreText.getText().toString());
            assertEquals("Seasons: 2", activity.binding.seasonsCount.getText().toString());
            assertEquals(2, activity.binding.seasonSpinner.getCount());
            assertEquals("Season 1", ((TextView) activity.binding.seasonSpinner.getSelectedView()).getText().toString());
            assertEquals("10", activity.series.getId());
        }
    }

    /** Signed in, the favourite button adds the serie to the account's favourites, and a second tap takes it out. */
    @Test
    public void theFavouriteButtonAddsAndRemovesTheSerie() throws InterruptedException {
        try (ActivityController<ValleVoActivity> c = open("10")) {
            ValleVoActivity activity = c.get();
            LocalBackend.await(() -> activity.binding.favoriteButton.hasOnClickListeners());
            activity.binding.favoriteButton.performClick();
            LocalBackend.await(() -> inFavourites("10"));
            activity.binding.favoriteButton.performClick();
            LocalBackend.await(() -> !inFavourites("10"));
        }
    }

    private boolean inFavourites(String id) {
        return api.isSerieFavorite(id).blockingFirst().getStatus() == 1;
    }

    public static ActivityController<ValleVoActivity> open(String id) {
        Media serie = new Media();
        serie.id = id;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValleVoActivity.class).putExtra("movie", serie);
        return Robolectric.buildActivity(ValleVoActivity.class, intent).setup();
    }
}
