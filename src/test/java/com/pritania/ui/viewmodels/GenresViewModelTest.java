/*
 * Checks that choosing a genre on the browse page filters the movies tab. Before each test,
 * settings carrying an API token are saved. The test then taps the browse navigation item and
 * waits on LocalBackend.await until the genre spinner has an adapter and the pager's first page
 * shows four movies. Only then does it select a genre and read the titles back from the page's
 * GenreAdapter. Because the selection comes after the unfiltered list has shown, the later count
 * of two can only come from the filter.
 */
package com.pritania.ui.viewmodels;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.base.BaseActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners.GenreAdapter;
import backend.LocalBackend;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

@RunWith(RobolectricTestRunner.class)
public class GenresViewModelTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;

    @Before
    public void loadSettings() {
        // Fills the public fields such as settingsManager, which nothing else assigns; it must run
        // before saveSettings or that field is still null.
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
    }

    /** A genre picked on the browse page narrows its movies tab to the movies of that genre. */
    @Test
    public void aGenrePickedOnTheBrowsePageListsItsTitles() throws InterruptedException {
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            c.get().findViewById(R.id.navigation_browse).performClick();
            ShadowLooper.idleMainLooper();
            Spinner genres = c.get().findViewById(R.id.genres_spinner);
            // The spinner gets its adapter only once the genres have loaded, so reading items
            // before this wait could meet a null adapter.
            LocalBackend.await(() -> genres.getAdapter() != null);
            // Position 0 is the catch-all entry and position 2 is the genre selected further down.
            assertEquals("All genres", genres.getAdapter().getItem(0));
            assertEquals("Drama", genres.getAdapter().getItem(2));
            // A ViewPager2's first child is its internal RecyclerView, whose children are the tab
            // pages; the movies page is itself a RecyclerView.
            RecyclerView pages = (RecyclerView) ((ViewPager2) c.get().findViewById(R.id.view_pager)).getChildAt(0);
            LocalBackend.await(() -> pages.getChildCount() > 0 && ((RecyclerView) pages.getChildAt(0)).getChildCount() == 4);
            genres.setSelection(2);
            // The adapter is read after the selection and cast to GenreAdapter, because
            // getCurrentList is not on the base RecyclerView adapter.
            GenreAdapter movies = (GenreAdapter) ((RecyclerView) pages.getChildAt(0)).getAdapter();
            LocalBackend.await(() -> movies.getItemCount() == 2);
            List<String> titles = new ArrayList<>();
            for (Object movie : movies.getCurrentList()) {
                titles.add(((Media) movie).getTitle());
            }
            // The expected order is the adapter's list order, so a filter that reorders titles
            // fails here too.
            assertEquals(Arrays.asList("The Long Harbour", "Paper Kings"), titles);
        }
    }
}
