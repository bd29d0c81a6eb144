/*
 * Runs the download flows end to end on the main, series and movie screens. signIn saves settings
 * with downloadMode 1 and stores a token from a synchronous login against the LocalBackend rule's
 * API. Each test then starts a download through the helpers, opens the downloads page and waits
 * until its list shows the expected row and state. Tests that save settings without downloadMode
 * expect an outside-app intent instead of a listed row. The helpers pick entries from dialogs and
 * popup menus through Robolectric's latest dialog and window lists, so they rely on the most
 * recently shown one being the one just opened.
 */
package downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.vallevo.ValleVoActivityTest;
import com.pritania.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.network.ApiService;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import model.MediaModel;
import settings.SettingsResponse;
import verification.IntegrityKeys;

/**
 * An episode's download button downloads its link from the backend stand-in into the app's
 * storage; the downloads page lists it with its size and state, plays it through its download
 * record and deletes it from the row's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    /**
     * Injected by AppInitializer.inject in signIn, as are the three fields below; none is assigned
     * anywhere else.
     */
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;
    public ApiService api;
    public SharedPreferences preferences;

    @Before
    public void signIn() throws java.io.IOException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.castProvider = "TMDB";
        // Mode 1 keeps downloads inside the app. The tests that replace these settings leave it
        // unset and get an outside-app hand-off instead.
        settings.downloadMode = 1;
        settings.enableDownload = 1;
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
        // Runs the login call synchronously and stores its body as the token, so the screens
        // opened afterwards act as a signed-in user.
        tokenManager.saveToken(api.login("demo@pritania.local", "demo1234").execute().body());
    }

    @Test
    public void anEpisodeDownloadsListsPlaysAndDeletes() throws Exception {
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            BaseActivity activity = c.get();
            // Serie "10", first shown episode row, first source.
            download("10", 0, 0);
            DownloadFragment page = open(activity);
            RecyclerView list = activity.findViewById(R.id.downloads_list);
            // A row can show up before its transfer ends, so the wait requires the Finished state
            // as well as the row itself.
            LocalBackend.await(() -> list.getChildCount() == 1 && text(list, R.id.download_state).equals("Finished"));
            DownloadInfo info = page.viewModel.downloads.getValue().get(0);
            // The engine maps the download record to its file on disk; this same File is checked
            // for content, size, the player's URI and deletion.
            File file = page.viewModel.engine.getFile(info);
            // Kept under the episode's id, the key of the app's own download record.
            assertEquals("1001", info.mediaId);
            // A finished file starts with the M3U playlist header, which shows that the playlist
            // was actually written.
            assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("#EXTM3U"));
            assertTrue(text(list, R.id.download_title).startsWith("North Line - "));
            // Once finished, the downloaded size equals the total, so a 120-byte file reads "120 B
            // / 120 B".
            assertEquals(file.length() + " B / " + file.length() + " B", text(list, R.id.download_size));

            // Tapping a finished row starts the player; the intent is only recorded by
            // Robolectric, hence the wait on peekNextStartedActivity.
            list.getChildAt(0).performClick();
            LocalBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent played = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.pritania.ui.player.activities.EasyPlexMainPlayer", played.getComponent().getClassName());
            MediaModel model = played.getParcelableExtra("easyplex_media_key");
            // The player gets the local file URI, not the remote link.
            assertEquals(android.net.Uri.fromFile(file).toString(), model.videoUrl);
            // The episode's own id, its type and the serie's backdrop and TMDB id come from the app's download record.
            assertEquals("1001", model.id);
            assertEquals("1", model.type);
            assertEquals("backdrops/10.jpg", model.backdropPath);
            assertEquals("1399", model.tmdbId);

            // The delete button opens a popup menu whose first item leads to the confirmation
            // dialog.
            list.getChildAt(0).findViewById(R.id.download_delete).performClick();
            chooseFromPopup(activity, 0);
            LocalBackend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.delete_with_file) != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((CheckBox) dialog.findViewById(R.id.delete_with_file)).setChecked(true);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            LocalBackend.await(() -> list.getChildCount() == 0 && !file.exists());
        }
    }

    /** A link the backend has no file for (Quiet Relay's second episode's third source) ends as a failed download, which does not play. */
    @Test
    public void aMissingFileEndsFailed() throws Exception {
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            BaseActivity activity = c.get();
            // Serie "12", second row, third source.
            download("12", 1, 2);
            open(activity);
            RecyclerView list = activity.findViewById(R.id.downloads_list);
            LocalBackend.await(() -> list.getChildCount() == 1 && text(list, R.id.download_state).equals("Failed"));
            list.getChildAt(0).performClick();
            // There is no wait before this check, so a failed row must start nothing as soon as it
            // is tapped.
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        }
    }

    /** In the other download modes the link goes to an outside app and the page lists nothing. */
    @Test
    public void anotherDownloadModeHandsTheLinkToAnOutsideApp() throws Exception {
        // Replaces the settings saved in signIn with ones that have no downloadMode, before the
        // main screen is built.
        SettingsResponse settings = new SettingsResponse();
        settings.castProvider = "TMDB";
        settings.apiToken = "pritania-local";
        settings.enableDownload = 1;
        settingsManager.saveSettings(settings);
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            BaseActivity activity = c.get();
            ValleVoActivity screen = download("10", 0, 0);
            // Read without a wait, so the hand-off has to happen as soon as the source is chosen.
            Intent outside = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, outside.getAction());
            assertEquals("video/*", outside.getType());
            // The intent carries the remote link, the server's base URL plus the episode's path,
            // rather than a local file.
            assertEquals(backend.server.baseUrl() + "videos/ep1001.m3u8", outside.getDataString());
            open(activity);
            TextView empty = activity.findViewById(R.id.downloads_empty);
            // Nothing is listed, so the page shows its empty view.
            LocalBackend.await(() -> empty.getVisibility() == android.view.View.VISIBLE);
        }
    }

    /**
     * A hosted source (Quiet Relay's second episode's first) is resolved from its page into its
     * video link (DownloadClickListenerA), and that link downloads; an embedded source (its second)
     * can't be downloaded and says so.
     */
    @Test
    public void aHostedSourceDownloadsTheVideoOfItsPageAnEmbeddedOneDoesNot() throws Exception {
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            BaseActivity activity = c.get();
            download("12", 1, 0);
            DownloadFragment page = open(activity);
            RecyclerView list = activity.findViewById(R.id.downloads_list);
            LocalBackend.await(() -> list.getChildCount() == 1 && text(list, R.id.download_state).equals("Finished"));
            // The stored URL is the video link resolved from the source's page, not the page
            // itself.
            assertEquals(backend.server.baseUrl() + "videos/ep1202.mp4", page.viewModel.downloads.getValue().get(0).url);

            download("12", 1, 1);
            assertEquals("This source plays in a web page and can't be downloaded", ShadowToast.getTextOfLatestToast());
            // Idling lets any pending list update land before the count is checked, so a second
            // row added by the embedded source would show.
            ShadowLooper.idleMainLooper();
            assertEquals(1, list.getChildCount());
        }
    }

    /**
     * The movie screen's download button lists the movie's links (ListActionLauncher); a tapped one
     * downloads, and the downloads page lists it under the movie's title.
     */
    @Test
    public void aMovieDownloadsFromItsDetailsScreen() throws Exception {
        // Starts from the settings stored in signIn, so downloadMode 1 still holds for the movie's
        // download.
        SettingsResponse settings = settingsManager.getSettings();
        settings.enableDownload = 1;
        settingsManager.saveSettings(settings);
        Media movie = new Media();
        movie.id = "1";
        // The details screen reads the movie from the "movie" extra; only its id is set, and the
        // rest loads from the backend.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", movie);
        ActivityController<MovieDetailsActivity> details = Robolectric.buildActivity(MovieDetailsActivity.class, intent);
        // The test passes the purchase-code checks itself (they stay in force in the app): an
        // accepted status stored, and the screen's VPN check done, before the screen is created.
        preferences.edit().putString(IntegrityKeys.getPreferenceKey(), "accepted").commit();
        details.get().isVpnChecked = true;
        try (ActivityController<MovieDetailsActivity> c = details.setup()) {
            MovieDetailsActivity screen = c.get();
            // The download button gets its listener only after the movie has loaded, so clicking
            // earlier would do nothing.
            LocalBackend.await(() -> screen.binding.downloadButton.hasOnClickListeners());
            screen.binding.downloadButton.performClick();
            // The link dialog lists the movie's links in this RecyclerView, one row per link.
            RecyclerView links = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
            LocalBackend.await(() -> links.getChildCount() == 1);
            links.getChildAt(0).findViewById(R.id.action_button).performClick();
        }
        // The details screen's controller is closed first, and the row is then read from a freshly
        // built main screen.
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            BaseActivity activity = c.get();
            open(activity);
            RecyclerView list = activity.findViewById(R.id.downloads_list);
            LocalBackend.await(() -> list.getChildCount() == 1 && text(list, R.id.download_state).equals("Finished"));
            assertEquals("The Long Harbour", text(list, R.id.download_title));
        }
    }

    /** In another download mode a hosted source's video goes to an outside app (DownloadClickListenerB). */
    @Test
    public void anotherModeHandsAHostedSourcesVideoToAnOutsideApp() throws Exception {
        SettingsResponse settings = new SettingsResponse();
        settings.castProvider = "TMDB";
        settings.apiToken = "pritania-local";
        settings.enableDownload = 1;
        settingsManager.saveSettings(settings);
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            BaseActivity activity = c.get();
            ValleVoActivity screen = download("12", 1, 0);
            // Unlike the direct link, a hosted source is first resolved from its page, so the
            // hand-off intent appears later and needs a wait.
            LocalBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
            Intent outside = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, outside.getAction());
            assertEquals(backend.server.baseUrl() + "videos/ep1202.mp4", outside.getDataString());
        }
    }

    /**
     * Opens the serie on the series screen as a card or a search hit opens it, taps the download
     * button of its shown episode row and chooses the source at the position; hands back the series
     * screen.
     */
    private ValleVoActivity download(String serie, int row, int source) throws InterruptedException {
        // ValleVoActivityTest.open builds the series screen for the serie's id; get() hands back
        // its activity.
        ValleVoActivity screen = ValleVoActivityTest.open(serie).get();
        RecyclerView list = screen.binding.recyclerViewEpisodes;
        // Waits until the episode list shows more rows than the requested index, so
        // getChildAt(row) exists.
        LocalBackend.await(() -> list.getChildCount() > row);
        list.getChildAt(row).findViewById(R.id.action_button).performClick();
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The adapter's view for the position is passed in, with the position also used as the
        // item id, since the dialog's list may not be laid out yet.
        sources.performItemClick(sources.getAdapter().getView(source, null, sources), source, source);
        return screen;
    }

    /** Opens the downloads page from the main screen's navigation. */
    private static DownloadFragment open(BaseActivity activity) {
        // Selecting the navigation item replaces the fragment; idling the main looper runs that
        // transaction before the container is queried.
        activity.binding.navigation.setSelectedItemId(R.id.navigation_download);
        ShadowLooper.idleMainLooper();
        return (DownloadFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the item at the position of the popup menu last shown over the activity. */
    private static void chooseFromPopup(BaseActivity activity, int position) {
        ShadowLooper.idleMainLooper();
        // Robolectric's window manager shadow keeps every added view in order, so the last one is
        // the popup just shown.
        List<android.view.View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        ListView items = find(windows.get(windows.size() - 1));
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    /**
     * Depth-first search that checks the view itself, then each child in order. It returns the
     * first ListView found, or null when the tree has none.
     */
    private static ListView find(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(RecyclerView list, int id) {
        // Reads only the first row, which fits the callers, since each waits for exactly one row
        // first.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
