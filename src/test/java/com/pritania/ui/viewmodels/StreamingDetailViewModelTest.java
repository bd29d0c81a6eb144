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
 * The live-stream details screen's view model loads a stream of the backend stand-in by id.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamingDetailViewModelTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public ViewModelProvider.Factory viewModelFactory;

    @Before
    public void inject() {
        AppInitializer.inject(this);
    }

    @Test
    public void theStreamLoadsByIdFromTheBackend() throws InterruptedException {
        StreamingDetailViewModel model = new ViewModelProvider(new ViewModelStore(), viewModelFactory).get(StreamingDetailViewModel.class);
        List<Media> streams = new ArrayList<>();
        model.streamDetail.observeForever(streams::add);
        model.loadStreamDetail("31");
        LocalBackend.await(() -> !streams.isEmpty());
        assertEquals("Pritania Sport", streams.get(0).getName());
        assertEquals(backend.server.baseUrl() + "live/sport.m3u8", streams.get(0).getLink());
    }
}
