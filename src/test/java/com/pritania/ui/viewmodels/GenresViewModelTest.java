package com.pritania.ui.viewmodels;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.paging.PagedList;

import com.pritania.data.local.entity.Media;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.LocalBackend;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

@RunWith(RobolectricTestRunner.class)
public class GenresViewModelTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public ViewModelProvider.Factory viewModelFactory;
    public AdsManager settingsManager;

    @Before
    public void loadSettings() {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
    }

    @Test
    public void theMoviesOfEveryGenreLoadAsAPagedList() throws InterruptedException {
        GenresViewModel model = new ViewModelProvider(new ViewModelStore(), viewModelFactory).get(GenresViewModel.class);
        List<PagedList<Media>> lists = new ArrayList<>();
        model.mediaListFour.observeForever(lists::add);
        LocalBackend.await(() -> !lists.isEmpty());
        List<String> titles = new ArrayList<>();
        for (Media media : lists.get(0)) {
            titles.add(media.getTitle());
        }
        assertEquals(Arrays.asList("The Long Harbour", "Signal Lost", "Paper Kings", "Iron Orchard"), titles);
    }
}
