/*
 * Exercises the lists page (LibraryFragment) against a local backend and the app's local database.
 * Each test seeds rows through mediaRepository on a joined thread, builds BaseActivity and
 * switches to the page through the bottom navigation. It waits on adapter counts or laid-out rows
 * before it clicks, long-presses or confirms a dialog, and then checks the rows, section titles,
 * toasts or started intents. The account id 7 and the device id set before every test decide which
 * resume points count as this user's on this device.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Series;
import com.pritania.data.model.media.Resume;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.vallevo.ValleVoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ui.playback.EpisodeListHandler;
import backend.LocalBackend;
import injection.AppInitializer;
import managers.ConfigHolder;
import model.MediaModel;
import repository.MediaHelperData;
import subscription.SubscriptionInfo;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    /**
     * Both are filled by AppInitializer.inject(this) in signedIn, which JUnit runs before every
     * test method.
     */
    public MediaHelperData mediaRepository;
    public ConfigHolder configHolder;

    @Before
    public void signedIn() {
        AppInitializer.inject(this);
        SubscriptionInfo user = new SubscriptionInfo();
        user.id = 7;
        // Id 7 is the account whose resume points should count; watched() also writes one for
        // account 8 to show the others are left out.
        configHolder.saveUser(user);
        // Sets the device id in Settings.Secure, so a resume point saved with device-1 belongs to
        // this device and one saved with device-2 does not.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    /** A movie and a serie kept in My List show as cards on the lists page; each leaves the list by its long press and the confirm. */
    @Test
    public void aMovieAndASerieInMyListShowOnTheListsPageAndLeaveIt() throws InterruptedException {
        Media media = new Media();
        media.id = "12";
        media.title = "Paper Kings";
        // Both inserts run on one joined thread, so both rows are stored before the activity is
        // built.
        inBackground(() -> {
            mediaRepository.mediaDao.insert(media);
            mediaRepository.seriesDao.insert(new Series("10", "10", "poster.jpg", "North Line"));
        });
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            LibraryFragment lists = open(c.get());
            // Waiting on both counts means both lists have been delivered before any row is read.
            LocalBackend.await(() -> lists.moviesAdapter.getItemCount() == 1 && lists.seriesAdapter.getItemCount() == 1);
            View page = lists.requireView();
            View card = firstRow(page, R.id.lists_movies);
            assertEquals("Paper Kings", ((TextView) card.findViewById(R.id.title_text)).getText().toString());
            // No anime was stored, so the anime section's title is hidden from the start.
            assertEquals(View.GONE, page.findViewById(R.id.lists_animes_title).getVisibility());
            card.performLongClick();
            // The latest dialog is the confirm opened by the long press; its delete view removes
            // the movie from My List.
            ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();
            // The adapter and the section title are checked together, so the wait does not pass
            // while only one of them has updated.
            LocalBackend.await(() -> lists.moviesAdapter.getItemCount() == 0
                    && page.findViewById(R.id.lists_movies_title).getVisibility() == View.GONE);
            // The toast can show up after the list has updated, so it has its own wait before its
            // text is compared.
            LocalBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Removed From Watchlist", ShadowToast.getTextOfLatestToast());
            firstRow(page, R.id.lists_series).performLongClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            // The confirm names the serie, so a dialog for the wrong row fails here before
            // anything is deleted.
            assertEquals("North Line", ((TextView) confirm.findViewById(R.id.movietitle)).getText().toString());
            confirm.findViewById(R.id.view_delete_from_history).performClick();
            LocalBackend.await(() -> lists.seriesAdapter.getItemCount() == 0);
            // With both My List entries gone and no history stored, the page shows its empty view.
            assertEquals(View.VISIBLE, page.findViewById(R.id.lists_empty).getVisibility());
        }
    }

    /** The home page's featured card adds its movie to My List, which the lists page then shows. */
    @Test
    public void aMovieAddedFromItsFeaturedCardShowsOnTheListsPage() throws InterruptedException {
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            // Nothing is seeded in this test: the featured card and its movie come from the local
            // backend's home data.
            View card = firstRow(c.get().getWindow().getDecorView(), R.id.featured_list);
            card.findViewById(R.id.watchlist_button).performClick();
            LocalBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Added To Watchlist", ShadowToast.getTextOfLatestToast());
            // The page is opened only after the add toast, so its query already sees the stored
            // movie.
            LibraryFragment lists = open(c.get());
            LocalBackend.await(() -> lists.moviesAdapter.getItemCount() == 1);
            View row = firstRow(lists.requireView(), R.id.lists_movies);
            assertEquals("The Long Harbour", ((TextView) row.findViewById(R.id.title_text)).getText().toString());
        }
    }

    /**
     * A history entry with this account's resume point on this device shows its progress and the
     * time left (30 of 90 minutes seen); by then, the entries with another account's or another
     * device's resume point show none.
     */
    @Test
    public void onlyThisAccountsAndDevicesResumePointShowsItsProgress() throws InterruptedException {
        // Three history rows with resume points: one matches both account 7 and device-1, one
        // differs only by account, one only by device.
        inBackground(() -> {
            watched("31", "Lantern Keeper", 7, "device-1");
            watched("32", "Another Account", 8, "device-1");
            watched("33", "Another Device", 7, "device-2");
        });
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            LibraryFragment lists = open(c.get());
            RecyclerView list = lists.requireView().findViewById(R.id.lists_history);
            // Waiting for all three rows to be laid out lets historyRow find every title among the
            // children.
            LocalBackend.await(() -> list.getChildCount() == 3);
            View mine = historyRow(list, "Lantern Keeper");
            // The progress layout can turn visible after the row is first bound, so it gets its
            // own wait.
            LocalBackend.await(() -> mine.findViewById(R.id.resume_progress_layout).getVisibility() == View.VISIBLE);
            // 1,800,000 of 5,400,000 ms is one third, and 30 / 90 * 100 = 33.3 shows as 33 on the
            // bar.
            assertEquals(33, ((ProgressBar) mine.findViewById(R.id.resume_progress_bar)).getProgress());
            // Time left is 90 - 30 = 60 minutes, written as -1:00:00.
            assertEquals("-1:00:00", ((TextView) mine.findViewById(R.id.remaining_text)).getText().toString());
            // Checked only after this account's row has shown its progress, so the other two rows
            // have been bound and still show none.
            for (String other : new String[] {"Another Account", "Another Device"}) {
                assertEquals(View.GONE, historyRow(list, other).findViewById(R.id.resume_progress_layout).getVisibility());
            }
        }
    }

    /** A tapped serie in the history opens the series screen with the serie the backend sends. */
    @Test
    public void aTappedSerieInTheHistoryOpensItsDetailsScreen() throws InterruptedException {
        // The sixth argument, the video link, is null; type "1" sends the tap to the backend for
        // the serie instead of playing anything.
        History history = new History("10", "10", "poster.jpg", "North Line", "backdrop.jpg", null);
        history.type = "1";
        inBackground(() -> mediaRepository.historyDao.insert(history));
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            LibraryFragment lists = open(c.get());
            LocalBackend.await(() -> lists.historyAdapter.getItemCount() == 1);
            firstRow(lists.requireView(), R.id.lists_history).performClick();
            ShadowActivity shadow = Shadows.shadowOf(c.get());
            // The details screen starts only after the backend answers, so the test waits for the
            // started intent instead of reading it at once.
            LocalBackend.await(() -> shadow.peekNextStartedActivity() != null);
            Intent details = shadow.getNextStartedActivity();
            assertEquals(ValleVoActivity.class.getName(), details.getComponent().getClassName());
            // The Media extra under "movie" is the serie the backend sent, and its name matches
            // the history title.
            assertEquals("North Line", ((Media) details.getParcelableExtra("movie")).getName());
        }
    }

    /** A tapped movie in the history (no type, as the movie screen writes it for an outside player) plays its video in the player. */
    @Test
    public void aTappedMovieInTheHistoryPlays() throws InterruptedException {
        // With no type and a null link, the entry takes the movie path, and the player's link is
        // built from the entry id.
        History history = new History("3", "3", "poster.jpg", "Paper Kings", "backdrop.jpg", null);
        inBackground(() -> mediaRepository.historyDao.insert(history));
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            LibraryFragment lists = open(c.get());
            LocalBackend.await(() -> lists.historyAdapter.getItemCount() == 1);
            firstRow(lists.requireView(), R.id.lists_history).performClick();
            ShadowActivity shadow = Shadows.shadowOf(c.get());
            LocalBackend.await(() -> shadow.peekNextStartedActivity() != null);
            Intent player = shadow.getNextStartedActivity();
            assertEquals(EpisodeListHandler.PLAYER, player.getComponent().getClassName());
            MediaModel model = player.getParcelableExtra("easyplex_media_key");
            assertEquals("Paper Kings", model.title);
            // Only the end of the link is checked, since it sits under the backend's address: id 3
            // gives videos/3.m3u8.
            assertTrue(model.videoUrl.endsWith("videos/3.m3u8"));
        }
    }

    /** Deleting an entry after the confirm dialog empties the history, and the page says so. */
    @Test
    public void deletingTheHistoryAfterTheConfirmDialogEmptiesIt() throws InterruptedException {
        History history = new History("31", "31", "poster.jpg", "Lantern Keeper", "backdrop.jpg", null);
        history.type = "0";
        inBackground(() -> mediaRepository.historyDao.insert(history));
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            LibraryFragment lists = open(c.get());
            LocalBackend.await(() -> lists.historyAdapter.getItemCount() == 1);
            firstRow(lists.requireView(), R.id.lists_history).performLongClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            // The confirm text embeds the entry's title, which shows the dialog belongs to the
            // long-pressed row.
            assertEquals("Are you sure you want to delete Lantern Keeper from your history?",
                    ((TextView) confirm.findViewById(R.id.text_overview_label)).getText().toString());
            confirm.findViewById(R.id.view_delete_from_history).performClick();
            LocalBackend.await(() -> lists.historyAdapter.getItemCount() == 0);
            // With the only history row gone, its section title is hidden and the empty view is
            // shown.
            assertEquals(View.GONE, lists.requireView().findViewById(R.id.lists_history_title).getVisibility());
            assertEquals(View.VISIBLE, lists.requireView().findViewById(R.id.lists_empty).getVisibility());
        }
    }

    /** A movie's history entry and its resume point of the given account and device, 30 of 90 minutes seen. */
    private void watched(String id, String title, int userId, String deviceId) {
        History history = new History(id, id, "poster.jpg", title, "backdrop.jpg", "http://127.0.0.1/movie.m3u8");
        history.type = "0";
        Resume resume = new Resume(id);
        resume.setUserId(userId);
        resume.setDeviceId(deviceId);
        // Positions are in milliseconds: 30 * 60,000 = 1,800,000 and 90 * 60,000 = 5,400,000.
        resume.setResumePosition(30 * 60_000);
        resume.setMovieDuration(90 * 60_000);
        // Called only inside inBackground, so both inserts run off the main thread.
        mediaRepository.historyDao.insert(history);
        mediaRepository.resumeDao.insert(resume);
    }

    /** The shown history row of the title. */
    private static View historyRow(RecyclerView list, String title) {
        // Only laid-out children are searched, so the row must be on screen; a title that is not
        // found ends in an AssertionError that names it.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.title_text)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The lists page, opened from the main screen's navigation. */
    private static LibraryFragment open(BaseActivity activity) {
        // The click queues the switch to the lists page; idling the main looper runs it, so the
        // container holds LibraryFragment before the cast.
        activity.findViewById(R.id.navigation_library).performClick();
        ShadowLooper.idleMainLooper();
        return (LibraryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Runs the write on its own thread and joins it, so the caller goes on only after the write
     * has returned; every database insert in these tests goes through it.
     */
    private static void inBackground(Runnable write) throws InterruptedException {
        Thread thread = new Thread(write);
        thread.start();
        thread.join();
    }

    /** The first row of a list of the page, once laid out. */
    private static View firstRow(View page, int listId) throws InterruptedException {
        RecyclerView list = page.findViewById(listId);
        // A list can be attached before its rows are laid out; waiting for a child keeps
        // getChildAt(0) from returning null.
        LocalBackend.await(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }
}
