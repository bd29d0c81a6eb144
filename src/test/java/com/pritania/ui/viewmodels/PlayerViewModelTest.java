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
import util.AppSettings;

/**
 * The player's view model loads the details of the playing title from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerViewModelTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public ViewModelProvider.Factory viewModelFactory;

    @Before
    public void inject() {
        AppInitializer.inject(this);
    }

    @Test
    public void theMediaDetailsLoadByIdFromTheBackend() throws InterruptedException {
        PlayerViewModel model = new ViewModelProvider(new ViewModelStore(), viewModelFactory).get(PlayerViewModel.class);
        List<Media> details = new ArrayList<>();
        model.mediaLiveData.observeForever(details::add);
        model.fetchMediaDetail("3", AppSettings.apiToken);
        LocalBackend.await(() -> !details.isEmpty());
        assertEquals("Paper Kings", details.get(0).getTitle());
    }
}
