package com.pritania.ui.trailer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritania.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.listeners.MediaFragment;
import app.listeners.TrailerOpener;
import backend.LocalBackend;
import injection.AppInitializer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import managers.AdsManager;
import repository.MediaHelperData;
import settings.SettingsResponse;
import util.AppSettings;

/** A featured card's trailer: the title loaded from the backend opens the trailer screen on its link. */
@RunWith(RobolectricTestRunner.class)
public class TrailerPreviewActivityTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;
    public MediaHelperData mediaRepository;

    @Test
    public void aTitlesTrailerOpensTheTrailerScreenWithItsLink() throws InterruptedException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = AppSettings.apiToken;
        settingsManager.saveSettings(settings);
        Intent trailer;
        try (ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup()) {
            Activity home = c.get();
            MediaFragment cards = new MediaFragment();
            cards.context = home;
            cards.preferences = home.getSharedPreferences("settings", 0);
            MediaFragment.MediaPresenter card = cards.onCreateViewHolder(new FrameLayout(home), 0);
            // As the card's trailer button does: the title's details, then the trailer observer.
            mediaRepository.getMovie("3").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TrailerOpener(card));
            LocalBackend.await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
            trailer = Shadows.shadowOf(home).getNextStartedActivity();
        }
        assertEquals(TrailerPreviewActivity.class.getName(), trailer.getComponent().getClassName());
        try (ActivityController<TrailerPreviewActivity> c = Robolectric.buildActivity(TrailerPreviewActivity.class, trailer).setup()) {
            assertEquals("Paper Kings", ((TextView) c.get().findViewById(R.id.trailer_title)).getText().toString());
            assertEquals(backend.server.baseUrl() + "embed/trailer-3", Shadows.shadowOf(c.get().webView).getLastLoadedUrl());
        }
    }
}
