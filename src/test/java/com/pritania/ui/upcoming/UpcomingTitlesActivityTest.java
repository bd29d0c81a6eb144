/*
 * Follows an upcoming title from the home screen to its own screen. BaseActivity loads its
 * upcoming row from the local backend, and the test checks the first card's title, taps it and
 * captures the started intent. It then builds UpcomingTitlesActivity from that intent and checks
 * the title, release date and overview the screen shows. The home controller is closed before the
 * second screen is built.
 */
package com.pritania.ui.upcoming;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.ui.base.BaseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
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

    /**
     * The home page's upcoming row shows the backend's upcoming title; its tap opens the upcoming
     * screen with it (ui.search.ActionClickListener kind 4), which shows the title's details.
     */
    @Test
    public void theHomeRowsUpcomingTitleOpensItsScreenWithItsDetails() throws InterruptedException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        // Settings with the API token are saved before BaseActivity is built, because the row
        // loads as the home screen starts.
        settingsManager.saveSettings(settings);
        Intent intent;
        try (ActivityController<BaseActivity> home = Robolectric.buildActivity(BaseActivity.class).setup()) {
            RecyclerView row = home.get().findViewById(R.id.upcoming_list);
            // Waits for at least one card; only the first card is checked and tapped.
            LocalBackend.await(() -> row.getChildCount() > 0);
            assertEquals("Harbour Lights", ((TextView) row.getChildAt(0).findViewById(R.id.title_text)).getText().toString());
            row.getChildAt(0).performClick();
            intent = Shadows.shadowOf(home.get()).getNextStartedActivity();
        }
        // The started intent must target UpcomingTitlesActivity before the test builds that screen
        // from it.
        assertEquals(UpcomingTitlesActivity.class.getName(), intent.getComponent().getClassName());
        try (ActivityController<UpcomingTitlesActivity> c = Robolectric.buildActivity(UpcomingTitlesActivity.class, intent).setup()) {
            UpcomingTitlesActivity screen = c.get();
            // An empty title means the details have not arrived yet, so a non-empty one gates the
            // three checks below.
            LocalBackend.await(() -> screen.binding.titleText.length() > 0);
            assertEquals("Harbour Lights", screen.binding.titleText.getText().toString());
            assertEquals("2026-12-01", screen.binding.releaseDateText.getText().toString());
            assertEquals("The sequel to The Long Harbour.", screen.binding.overviewText.getText().toString());
        }
    }
}
