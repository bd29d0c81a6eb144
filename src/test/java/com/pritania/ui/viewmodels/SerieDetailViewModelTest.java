package com.pritania.ui.viewmodels;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.pritania.data.local.entity.Media;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;
import injection.AppInitializer;

/**
 * The series details screen's view model loads a serie of the backend stand-in by id, with its
 * seasons and their episodes.
 */
@RunWith(RobolectricTestRunner.class)
public class SerieDetailViewModelTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public ViewModelProvider.Factory viewModelFactory;

    @Before
    public void inject() {
        AppInitializer.inject(this);
    }

    @Test
    public void theSerieLoadsByIdWithItsSeasonsFromTheBackend() throws InterruptedException {
        SerieDetailViewModel model = new ViewModelProvider(new ViewModelStore(), viewModelFactory).get(SerieDetailViewModel.class);
        List<Media> series = new ArrayList<>();
        model.serieLiveData.observeForever(series::add);
        model.loadSerie("10");
        LocalBackend.await(() -> !series.isEmpty());
        Media serie = series.get(0);
        assertEquals("North Line", serie.getName());
        assertEquals("Night trains and the people who run them.", serie.getOverview());
        assertEquals(2, serie.getSeasons().size());
        assertEquals(1, serie.getSeasons().get(0).getSeasonNumber());
        assertEquals("Tunnel", serie.getSeasons().get(0).getEpisodes().get(1).getName());
    }
}
