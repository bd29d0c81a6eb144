package app.ui.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.FrameLayout;

import com.pritania.R;
import com.pritania.data.local.entity.Media;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.network.ApiService;
import backend.LocalBackend;
import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import repository.MediaHelperData;
import settings.SettingsResponse;
import util.AppSettings;

/** Choosing VLC in the player chooser hands the title's first video to VLC by intent. */
@RunWith(RobolectricTestRunner.class)
public class ExternalPlayerClickListenerTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public ApiService api;
    public AdsManager settingsManager;
    public MediaHelperData mediaRepository;
    public ConfigHolder authManager;

    /** The player chooser of a history row, its VLC entry set to play the stand-in's movie 3. */
    private Dialog chooser(Activity screen) {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.userAgent = "PritaniaPlayer";
        settingsManager.saveSettings(settings);
        Media movie = api.fetchMediaDetail("3", AppSettings.apiToken).blockingFirst();
        EpisodeListHandler list = new EpisodeListHandler(screen, mediaRepository, authManager, settingsManager);
        EpisodeListHandler.RequestCodes row = list.onCreateViewHolder(new FrameLayout(screen), 0);
        Dialog chooser = new Dialog(screen);
        chooser.setContentView(R.layout.dialog_bottom_stream);
        chooser.findViewById(R.id.vlc).setOnClickListener(new ExternalPlayerClickListener(
                new EpisodeListHandler.RequestCodes.PlayerChooserCallback(row), movie, chooser, 0));
        chooser.show();
        return chooser;
    }

    @Test
    public void choosingVlcHandsItTheFirstVideoWithTheUserAgent() {
        try (ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup()) {
            Dialog chooser = chooser(c.get());
            chooser.findViewById(R.id.vlc).performClick();
            Intent started = Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertEquals("org.videolan.vlc", started.getPackage());
            assertEquals(Uri.parse(backend.server.baseUrl() + "videos/3.m3u8"), started.getData());
            assertEquals("PritaniaPlayer", started.getBundleExtra("headers").getString("User-Agent"));
            assertFalse(chooser.isShowing());
        }
    }

    @Test
    public void choosingVlcWithNoneInstalledOpensItsStorePage() {
        try (ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup()) {
            Activity screen = c.get();
            Dialog chooser = chooser(screen);
            // No app takes the VLC intent; only the store answers market: links.
            Shadows.shadowOf(screen.getApplication()).checkActivities(true);
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.videolan.vlc"));
            ResolveInfo storeApp = new ResolveInfo();
            storeApp.activityInfo = new ActivityInfo();
            storeApp.activityInfo.packageName = "com.android.vending";
            storeApp.activityInfo.name = "Store";
            Shadows.shadowOf(screen.getPackageManager()).addResolveInfoForIntent(store, storeApp);

            chooser.findViewById(R.id.vlc).performClick();
            assertEquals(store.getData(), Shadows.shadowOf(screen).getNextStartedActivity().getData());
            // The chooser stays open when the player could not be started.
            assertTrue(chooser.isShowing());
        }
    }
}
