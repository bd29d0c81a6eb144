package downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.pritania.ui.viewmodels.SerieDetailViewModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.vallevo.callbacks.DownloadHandler;
import backend.LocalBackend;
import episodes.EpisodeItem;
import injection.AppInitializer;
import managers.AdsManager;
import model.MediaModel;
import repository.MediaHelperData;
import settings.SettingsResponse;

/**
 * An episode's download button downloads its link from the backend stand-in into the app's
 * storage; the downloads page lists it with its size and state, plays it and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public ViewModelProvider.Factory viewModelFactory;
    public MediaHelperData mediaRepository;
    public AdsManager settingsManager;

    @Before
    public void inject() {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.downloadMode = 1;
        settingsManager.saveSettings(settings);
    }

    @Test
    public void anEpisodeDownloadsListsPlaysAndDeletes() throws Exception {
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            BaseActivity activity = c.get();
            download(activity, null);
            DownloadFragment page = open(activity);
            RecyclerView list = activity.findViewById(R.id.downloads_list);
            LocalBackend.await(() -> list.getChildCount() == 1 && text(list, R.id.download_state).equals("Finished"));
            DownloadInfo info = page.viewModel.downloads.getValue().get(0);
            File file = page.viewModel.engine.getFile(info);
            // Kept under the episode's id, the key of the app's own download record.
            assertEquals("1001", info.mediaId);
            assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("#EXTM3U"));
            assertTrue(text(list, R.id.download_title).startsWith("North Line - "));
            assertEquals(file.length() + " B / " + file.length() + " B", text(list, R.id.download_size));

            list.getChildAt(0).performClick();
            Intent played = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.pritania.ui.player.activities.EasyPlexMainPlayer", played.getComponent().getClassName());
            assertEquals(android.net.Uri.fromFile(file).toString(), ((MediaModel) played.getParcelableExtra("easyplex_media_key")).videoUrl);

            list.getChildAt(0).findViewById(R.id.download_delete).performClick();
            LocalBackend.await(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((CheckBox) dialog.findViewById(R.id.delete_with_file)).setChecked(true);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            LocalBackend.await(() -> list.getChildCount() == 0 && !file.exists());
        }
    }

    /** A link the backend has no file for ends as a failed download, which does not play. */
    @Test
    public void aMissingFileEndsFailed() throws Exception {
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            BaseActivity activity = c.get();
            download(activity, "videos/none.m3u8");
            open(activity);
            RecyclerView list = activity.findViewById(R.id.downloads_list);
            LocalBackend.await(() -> list.getChildCount() == 1 && text(list, R.id.download_state).equals("Failed"));
            list.getChildAt(0).performClick();
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        }
    }

    /** In the other download modes the link goes to an outside app and the page lists nothing. */
    @Test
    public void anotherDownloadModeHandsTheLinkToAnOutsideApp() throws Exception {
        settingsManager.saveSettings(new SettingsResponse());
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            BaseActivity activity = c.get();
            download(activity, null);
            Intent outside = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, outside.getAction());
            assertEquals("video/*", outside.getType());
            assertEquals(backend.server.baseUrl() + "videos/ep1001.m3u8", outside.getDataString());
            open(activity);
            TextView empty = activity.findViewById(R.id.downloads_empty);
            LocalBackend.await(() -> empty.getVisibility() == android.view.View.VISIBLE);
        }
    }

    /** Taps the download button of the first episode of North Line, its source's link set to the given one (null: the data's). */
    private void download(BaseActivity activity, String link) throws InterruptedException {
        SerieDetailViewModel model = new ViewModelProvider(new ViewModelStore(), viewModelFactory).get(SerieDetailViewModel.class);
        List<Media> series = new ArrayList<>();
        model.serieLiveData.observeForever(series::add);
        model.loadSerie("10");
        LocalBackend.await(() -> !series.isEmpty());
        List<EpisodeItem> episodes = series.get(0).getSeasons().get(0).getEpisodes();
        if (link != null) {
            episodes.get(0).getVideos().get(0).link = link;
        }
        DownloadHandler handler = new DownloadHandler(activity, settingsManager, mediaRepository, series.get(0));
        handler.setEpisodes(episodes);
        DownloadHandler.EpisodeRewardCallback row = handler.onCreateViewHolder(new FrameLayout(activity), 0);
        handler.onBindViewHolder(row, 0);
        row.binding.actionButton.performClick();
    }

    /** Opens the downloads page from the main screen's navigation. */
    private static DownloadFragment open(BaseActivity activity) {
        activity.binding.navigation.setSelectedItemId(R.id.navigation_download);
        ShadowLooper.idleMainLooper();
        return (DownloadFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
