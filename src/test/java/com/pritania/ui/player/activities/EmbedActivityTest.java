package com.pritania.ui.player.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import backend.LocalBackend;

/** An embed link, handed over as the listeners hand it ("link" extra), plays in the web view. */
@RunWith(RobolectricTestRunner.class)
public class EmbedActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();

    @Test
    public void anEmbedLinkOpensInTheWebView() {
        String link = backend.server.baseUrl() + "embed/3";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmbedActivity.class).putExtra("link", link);
        try (ActivityController<EmbedActivity> c = Robolectric.buildActivity(EmbedActivity.class, intent).setup()) {
            assertEquals(link, Shadows.shadowOf(c.get().webView).getLastLoadedUrl());
            assertEquals(true, c.get().webView.getSettings().getJavaScriptEnabled());
        }
    }
}
