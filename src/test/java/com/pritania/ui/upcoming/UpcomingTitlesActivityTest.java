package com.pritania.ui.upcoming;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.pritania.data.model.upcoming.Upcoming;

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

@RunWith(RobolectricTestRunner.class)
public class UpcomingTitlesActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;

    /** Started as ActionClickListener starts it (the title under "movie"), it shows the title's details. */
    @Test
    public void theUpcomingTitleInTheIntentIsShownWithItsDetails() throws InterruptedException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingTitlesActivity.class);
        intent.putExtra("movie", new Gson().fromJson("{\"id\":1}", Upcoming.class));
        try (ActivityController<UpcomingTitlesActivity> c = Robolectric.buildActivity(UpcomingTitlesActivity.class, intent).setup()) {
            UpcomingTitlesActivity screen = c.get();
            LocalBackend.await(() -> screen.binding.titleText.length() > 0);
            assertEquals("Harbour Lights", screen.binding.titleText.getText().toString());
            assertEquals("2026-12-01", screen.binding.releaseDateText.getText().toString());
            assertEquals("The sequel to The Long Harbour.", screen.binding.overviewText.getText().toString());
        }
    }
}
