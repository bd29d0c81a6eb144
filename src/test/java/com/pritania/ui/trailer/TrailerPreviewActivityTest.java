package com.pritania.ui.trailer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.pritania.R;
import com.pritania.data.local.entity.Media;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.network.ApiService;
import backend.LocalBackend;
import injection.AppInitializer;
import util.AppSettings;

/** A title loaded from the backend opens its trailer as the trailer observers open it. */
@RunWith(RobolectricTestRunner.class)
public class TrailerPreviewActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public ApiService api;

    @Test
    public void aTitlesTrailerOpensWithItsLink() {
        AppInitializer.inject(this);
        Media movie = api.fetchMediaDetail("3", AppSettings.apiToken).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrailerPreviewActivity.class).putExtra("movie", movie);
        try (ActivityController<TrailerPreviewActivity> c = Robolectric.buildActivity(TrailerPreviewActivity.class, intent).setup()) {
            assertEquals("Paper Kings", ((TextView) c.get().findViewById(R.id.trailer_title)).getText().toString());
            assertEquals(backend.server.baseUrl() + "embed/trailer-3", Shadows.shadowOf(c.get().webView).getLastLoadedUrl());
        }
    }
}
