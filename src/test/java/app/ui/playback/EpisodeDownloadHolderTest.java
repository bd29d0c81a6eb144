package app.ui.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import backend.LocalBackend;
import extractor.MediaQualityLoader;
import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;
import repository.MediaHelperData;
import settings.SettingsResponse;
import streams.EpisodeItem;
import util.AppSettings;

/** A movie of the history, its hosted video resolved into qualities, plays at the quality chosen. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeDownloadHolderTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;
    public MediaHelperData mediaRepository;
    public ConfigHolder authManager;

    private EpisodeDownloadHolder holder(Activity screen, int playerChooser) {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.playerChooser = playerChooser;
        settingsManager.saveSettings(settings);
        History history = new History("3", null, null, "Paper Kings", null, null);
        history.type = "0";
        Media movie = new Media();
        movie.title = "Paper Kings";
        EpisodeListHandler list = new EpisodeListHandler(screen, mediaRepository, authManager, settingsManager);
        EpisodeListHandler.RequestCodes row = list.onCreateViewHolder(new FrameLayout(screen), 0);
        return new EpisodeDownloadHolder(new EpisodeListHandler.RequestCodes.HistoryAddCallback(row, history), null, movie, 0, history);
    }

    @Test
    public void aSingleResolvedQualityGoesToThePlayerChosenInTheSheet() throws InterruptedException {
        try (ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup()) {
            MediaQualityLoader loader = new MediaQualityLoader(c.get());
            loader.callback = holder(c.get(), 1);
            loader.load(AppSettings.baseUrl + "embed/3");
            LocalBackend.await(() -> ShadowDialog.getLatestDialog() != null);
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.vlc).performClick();
            Intent started = Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertEquals("org.videolan.vlc", started.getPackage());
            assertEquals(Uri.parse(AppSettings.baseUrl + "videos/3.mp4"), started.getData());
            assertFalse(sheet.isShowing());
        }
    }

    @Test
    public void theQualityChosenInTheListPlaysInTheAppsPlayer() {
        try (ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup()) {
            ArrayList<EpisodeItem> qualities = new ArrayList<>();
            for (String label : new String[]{"720p", "360p"}) {
                EpisodeItem quality = new EpisodeItem();
                quality.quality = label;
                quality.url = "http://127.0.0.1/v/" + label + ".mp4";
                qualities.add(quality);
            }
            holder(c.get(), 1).onQualitiesLoaded(qualities, true);
            AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
            list.getListView().performItemClick(null, 1, 1);
            Intent started = Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertEquals(EpisodeListHandler.PLAYER, started.getComponent().getClassName());
            MediaModel model = started.getParcelableExtra("easyplex_media_key");
            assertEquals("http://127.0.0.1/v/360p.mp4", model.videoUrl);
        }
    }
}
