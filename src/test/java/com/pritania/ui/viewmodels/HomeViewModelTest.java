package com.pritania.ui.viewmodels;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.LocalBackend;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;
import util.AppSettings;

/** The suggestion dialog's send: the suggestion reaches the backend, whose answer the view model posts. */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public ViewModelProvider.Factory viewModelFactory;
    public AdsManager settingsManager;

    @Test
    public void aSuggestionReachesTheBackend() throws InterruptedException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = AppSettings.apiToken;
        settingsManager.saveSettings(settings);
        HomeViewModel model = new ViewModelProvider(new ViewModelStore(), viewModelFactory).get(HomeViewModel.class);
        model.loadSuggestions("demo@pritania.local", "Please add Harbour Lights");
        LocalBackend.await(() -> model.suggestions.getValue() != null);
        List<JsonObject> received = backend.server.suggestions();
        assertEquals(1, received.size());
        assertEquals("demo@pritania.local", received.get(0).get("title").getAsString());
        assertEquals("Please add Harbour Lights", received.get(0).get("message").getAsString());
    }
}
