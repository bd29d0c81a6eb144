/*
 * Checks the main screen and its entry points in Robolectric against the LocalBackend rule. It
 * covers the home rows filled from the backend, a tapped card, the bottom navigation, the toolbar,
 * ad banners and the update dialog in both its in-app and external download modes. Most tests
 * inject the fields and save a token or settings before building BaseActivity, so the screen finds
 * them stored as it starts; the toolbar test builds it bare. Rows are read through firstTitle
 * after waiting for laid-out children, and started screens are taken from the activity's shadow.
 */
package com.pritania.ui.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.ui.settings.SettingsActivity;
import com.pritania.ui.splash.SplashActivity;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.vallevo.ValleVoActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import auth.AuthResponse;
import backend.LocalBackend;
import config.PlayerSettings;
import downloader.TaskRegistry;
import injection.AppInitializer;
import managers.AdsManager;
import model.UpdateInfo;
import settings.SettingsResponse;
import ui.search.SearchFragment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * A fresh backend for each test; its baseUrl() also builds the URL in the unserved-file test.
     */
    @Rule
    public LocalBackend backend = new LocalBackend();
    /**
     * Both fields stay null until a test calls AppInitializer.inject(this); the toolbar test never
     * injects and never touches them.
     */
    public PlayerSettings tokenManager;
    public AdsManager settingsManager;

    /**
     * Trending: the series by views; new releases: movies by date added; popular: movies by views;
     * the featured pager: the featured titles, with a dot of its indicator each; the networks row: the networks; the latest episodes:
     * the episodes of the newest series (and animes) first.
     */
    @Test
    public void opensOnTheHomePageWithItsRowsOfTitlesFromTheBackend() throws InterruptedException {
        AuthResponse stored = new AuthResponse();
        stored.accessToken = "stored";
        // Injection must come before saveToken, which would otherwise be called on a null field,
        // and the token is stored before BaseActivity is built.
        AppInitializer.inject(this);
        tokenManager.saveToken(stored);
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            RecyclerView trending = c.get().findViewById(R.id.trending_list);
            RecyclerView latest = c.get().findViewById(R.id.latest_list);
            RecyclerView popular = c.get().findViewById(R.id.popular_list);
            // All three rows need laid-out children before firstTitle reads child 0, since
            // getChildAt would return null on an empty row.
            LocalBackend.await(() -> trending.getChildCount() > 0 && latest.getChildCount() > 0
                    && popular.getChildCount() > 0);
            // The count comes from the adapter, so it covers every trending entry, laid out or
            // not.
            assertEquals(3, trending.getAdapter().getItemCount());
            assertEquals("North Line", firstTitle(trending));
            assertEquals("Paper Kings", firstTitle(latest));
            assertEquals("Iron Orchard", firstTitle(popular));
            RecyclerView featured = c.get().findViewById(R.id.featured_list);
            // The featured pager is awaited on its own, because the first wait covered only the
            // three rows above.
            LocalBackend.await(() -> featured.getChildCount() > 0);
            assertEquals(3, featured.getAdapter().getItemCount());
            assertEquals("The Long Harbour", firstTitle(featured));
            // the pager's indicator shows a dot for each featured card
            assertEquals(3, ((ViewGroup) c.get().findViewById(R.id.indicator)).getChildCount());
            RecyclerView networks = c.get().findViewById(R.id.networks_list);
            LocalBackend.await(() -> networks.getChildCount() > 0);
            // Network cards are plain TextViews, so they are read directly rather than through
            // firstTitle.
            assertEquals("Pritania One", ((TextView) networks.getChildAt(0)).getText().toString());
            RecyclerView episodes = c.get().findViewById(R.id.episodes_list);
            LocalBackend.await(() -> episodes.getChildCount() > 0);
            // Six is the adapter's full count of latest episodes; only the first card's title is
            // checked.
            assertEquals(6, episodes.getAdapter().getItemCount());
            assertEquals("Kitchen Quarrels", firstTitle(episodes));
            RecyclerView animeEpisodes = c.get().findViewById(R.id.anime_episodes_list);
            LocalBackend.await(() -> animeEpisodes.getChildCount() > 0);
            assertEquals("Sky Foxes", firstTitle(animeEpisodes));
        }
    }

    /** A tapped serie card of the home page's trending row opens the series screen, which shows that serie. */
    @Test
    public void aTappedSerieCardOpensTheSeriesScreen() throws InterruptedException {
        AuthResponse stored = new AuthResponse();
        stored.accessToken = "stored";
        AppInitializer.inject(this);
        tokenManager.saveToken(stored);
        SettingsResponse settings = new SettingsResponse();
        // A fresh SettingsResponse replaces the stored settings, with only the cast provider set.
        settings.castProvider = "TMDB";
        settingsManager.saveSettings(settings);
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            RecyclerView trending = c.get().findViewById(R.id.trending_list);
            LocalBackend.await(() -> trending.getChildCount() > 0);
            trending.getChildAt(0).performClick();
            // peekNextStartedActivity leaves the intent queued, so await can poll it and
            // getNextStartedActivity then takes it.
            LocalBackend.await(() -> Shadows.shadowOf(c.get()).peekNextStartedActivity() != null);
            Intent opened = Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertEquals(ValleVoActivity.class.getName(), opened.getComponent().getClassName());
            // The started intent is replayed into a real ValleVoActivity through its own test's
            // open helper and closed by the inner try.
            try (ActivityController<ValleVoActivity> serie = ValleVoActivityTest.open(opened)) {
                // mediaLoaded is awaited before the series name is read.
                LocalBackend.await(() -> serie.get().mediaLoaded);
                assertEquals("North Line", serie.get().binding.serieName.getText().toString());
            }
        }
    }

    /** Tapping the navigation's search item puts the search page in the main screen's container. */
    @Test
    public void theNavigationOpensTheSearchPage() {
        AuthResponse stored = new AuthResponse();
        stored.accessToken = "stored";
        AppInitializer.inject(this);
        tokenManager.saveToken(stored);
        SettingsResponse settings = new SettingsResponse();
        // Only the API token is set; the search page is checked by its type, not by any results.
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            c.get().findViewById(R.id.navigation_search).performClick();
            // Fragment transactions commit through the main looper, so it is idled before the
            // container is checked.
            ShadowLooper.idleMainLooper();
            assertTrue(c.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SearchFragment);
        }
    }

    /** The toolbar's settings item starts the settings screen. */
    @Test
    public void theToolbarOpensTheSettingsScreen() {
        // No injection and no stored token here, so the settings item has to work on a bare start.
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            // performIdentifierAction runs the menu item's handler as a tap would; flag 0 asks for
            // no special options.
            c.get().binding.toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
            assertEquals(SettingsActivity.class.getName(),
                    Shadows.shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The settings turn on the Appodeal and Unity banners; a free account sees each once loaded. */
    @Test
    public void aFreeAccountSeesTheBannersTheSettingsTurnOn() {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        // Only these two banner flags are set on fresh settings, and both containers must be
        // visible once the looper has run.
        settings.appodealBannerEnabled = 1;
        settings.unityBannerEnabled = 1;
        settingsManager.saveSettings(settings);
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, c.get().binding.appodealBannerContainer.getVisibility());
            assertEquals(View.VISIBLE, c.get().binding.unityBannerContainer.getVisibility());
        }
    }

    /**
     * The backend's settings offer a new version: the main screen's update dialog downloads the
     * stand-in's file into the downloads folder, then opens its installer.
     */
    @Test
    public void theUpdateDialogDownloadsTheOfferedVersion() throws Exception {
        AuthResponse stored = new AuthResponse();
        stored.accessToken = "stored";
        AppInitializer.inject(this);
        tokenManager.saveToken(stored);
        Intent main;
        // The splash screen runs first to obtain the intent it starts for the main screen; its
        // finishing is what the await watches.
        try (ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup()) {
            LocalBackend.await(() -> splash.get().isFinishing());
            // The intent outlives the splash controller, and the main screen is built from it, so
            // the update offer comes from the settings the backend sent during the splash.
            main = Shadows.shadowOf(splash.get()).getNextStartedActivity();
        }
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, main).setup()) {
            // The update dialog is expected to be the latest dialog as soon as setup returns.
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.update_button).performClick();
            // Completion shows as the installer intent, so the test waits for it before reading
            // the status text.
            LocalBackend.await(() -> Shadows.shadowOf(c.get()).peekNextStartedActivity() != null);
            Intent install = Shadows.shadowOf(c.get()).getNextStartedActivity();
            // The package-archive MIME type marks the intent as an installer for the saved file.
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("Completed", ((TextView) dialog.findViewById(R.id.update_status)).getText().toString());
            // Compares the file written to the public Downloads folder byte for byte with the
            // backend's file, which is read relative to the working directory.
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "pritania_Pritania2.0.apk");
            assertArrayEquals(Files.readAllBytes(new File("stubs/backend/files/pritania-2.0.apk").toPath()),
                    Files.readAllBytes(saved.toPath()));
        }
    }

    /** The update dialog's download of a file the backend does not serve ends without "Completed" and opens no installer. */
    @Test
    public void anUpdateFileTheBackendDoesNotServeOpensNoInstaller() throws Exception {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        // downloadMode 1 sends the update through the in-app downloader, whose task registry the
        // test watches.
        settings.downloadMode = 1;
        settings.update = new UpdateInfo();
        settings.update.name = "Pritania 2.0";
        // A file name the backend does not serve, under its real base URL, so the request reaches
        // the server and fails there.
        settings.update.downloadUrl = backend.server.baseUrl() + "files/pritania-9.9.apk";
        settingsManager.saveSettings(settings);
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.update_button).performClick();
            // The URL's key leaving the shared TaskRegistry marks the download as over; settings
            // is captured by the lambda, so it must not be reassigned.
            LocalBackend.await(() -> !TaskRegistry.Holder.INSTANCE.tasks.containsKey(settings.update.downloadUrl));
            // Idling lets any UI work posted when the task ended run before the assertions.
            ShadowLooper.idleMainLooper();
            assertNull(Shadows.shadowOf(c.get()).getNextStartedActivity());
            // Only asserts the status is not "Completed", so any failure text passes.
            assertNotEquals("Completed", ((TextView) dialog.findViewById(R.id.update_status)).getText().toString());
        }
    }

    /** Without the settings' download mode 1 the update button opens the offered file's link outside the app. */
    @Test
    public void theUpdateOpensItsLinkOutsideTheAppInAnotherDownloadMode() {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.update = new UpdateInfo();
        settings.update.name = "Pritania 2.0";
        // A relative string with no download mode set must reach the VIEW intent unchanged, as
        // getDataString shows.
        settings.update.downloadUrl = "files/pritania-2.0.apk";
        settingsManager.saveSettings(settings);
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.update_button).performClick();
            Intent view = Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("files/pritania-2.0.apk", view.getDataString());
        }
    }

    /**
     * Reads title_text from the row's first laid-out child; callers wait for getChildCount() > 0
     * because getChildAt(0) is null on an empty row.
     */
    private static String firstTitle(RecyclerView row) {
        View card = row.getChildAt(0);
        return ((TextView) card.findViewById(R.id.title_text)).getText().toString();
    }
}
