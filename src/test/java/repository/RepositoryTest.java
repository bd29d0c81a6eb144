package repository;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.pritania.ui.viewmodels.AnimeViewModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public ViewModelProvider.Factory viewModelFactory;
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;
    public MediaHelperData mediaRepository;

    @Before
    public void signIn() throws java.io.IOException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
        tokenManager.saveToken(mediaRepository.api.login("demo@pritania.local", "demo1234").execute().body());
    }

    @Test
    public void animeDetailsAreReadByIdIntoTheViewModel() throws InterruptedException {
        AnimeViewModel model = new ViewModelProvider(new ViewModelStore(), viewModelFactory).get(AnimeViewModel.class);
        model.loadMedia("20");
        LocalBackend.await(() -> model.media.getValue() != null);
        assertEquals("Sky Foxes", model.media.getValue().getName());
    }
}
