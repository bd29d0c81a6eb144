package com.pritania.ui.casts;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.credits.Cast;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiService;
import backend.LocalBackend;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;
import util.AppSettings;

/** A cast member of the backend opens with the titles they play in; a tapped movie there opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class CastDetailsActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public ApiService api;
    public AdsManager settingsManager;

    @Test
    public void aCastMemberShowsTheTitlesTheyPlayIn() throws InterruptedException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = AppSettings.apiToken;
        settingsManager.saveSettings(settings);
        Cast cast = api.fetchCastDetail("2", AppSettings.apiToken).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastDetailsActivity.class).putExtra("cast", cast);
        try (ActivityController<CastDetailsActivity> c = Robolectric.buildActivity(CastDetailsActivity.class, intent).setup()) {
            CastDetailsActivity screen = c.get();
            assertEquals("Tom Quill", ((TextView) screen.findViewById(R.id.cast_name)).getText().toString());
            RecyclerView filmography = screen.findViewById(R.id.rv_filmography);
            LocalBackend.await(() -> filmography.getChildCount() == 3);
            List<String> titles = new ArrayList<>();
            for (Object media : screen.filmographyAdapter.getCurrentList()) {
                titles.add(((Media) media).getName() != null ? ((Media) media).getName() : ((Media) media).getTitle());
            }
            assertEquals(List.of("The Long Harbour", "Signal Lost", "North Line"), titles);
            // a tapped movie opens the movie screen
            filmography.getChildAt(0).performClick();
            Intent movie = Shadows.shadowOf(screen).getNextStartedActivity();
            assertEquals(MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
            assertEquals("The Long Harbour", ((Media) movie.getParcelableExtra("movie")).getTitle());
        }
    }
}
