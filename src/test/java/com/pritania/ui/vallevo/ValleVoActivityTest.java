package com.pritania.ui.vallevo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.pritania.data.local.entity.Media;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.LocalBackend;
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

    @Before
    public void settings() {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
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
            assertEquals("10", activity.series.getId());
        }
    }

    public static ActivityController<ValleVoActivity> open(String id) {
        Media serie = new Media();
        serie.id = id;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValleVoActivity.class).putExtra("movie", serie);
        return Robolectric.buildActivity(ValleVoActivity.class, intent).setup();
    }
}
