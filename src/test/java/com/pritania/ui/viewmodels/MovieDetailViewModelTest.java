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
 * The movie details screen's view model loads a title of the backend stand-in by id.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailViewModelTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public ViewModelProvider.Factory viewModelFactory;

    @Before
    public void inject() {
        AppInitializer.inject(this);
    }

    @Test
    public void theMovieLoadsByIdFromTheBackend() throws InterruptedException {
        MovieDetailViewModel model = new ViewModelProvider(new ViewModelStore(), viewModelFactory).get(MovieDetailViewModel.class);
        List<Media> movies = new ArrayList<>();
        model.movieLiveData.observeForever(movies::add);
        model.loadMovie("3");
        LocalBackend.await(() -> !movies.isEmpty());
        assertEquals("Paper Kings", movies.get(0).getTitle());
        assertEquals("Two printers start a newspaper war.", movies.get(0).getOverview());
    }
}
