/*
 * Exercises casting once a cast device is added through addDevice on the shared CastContext. The
 * main screen's route menu item appears, home page episode cards put their links on the
 * RemoteMediaClient queue through a popup menu, and the queue screen lists and plays queue items.
 * The cast helper scrolls a card into view, taps it and picks a menu action by item id, failing
 * when the id is absent. Queue contents are read from the current cast session and compared as
 * link paths after the backend's base URL.
 */
package queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.player.cast.ExpandedControlsActivity;
import com.pritania.ui.player.cast.queue.ui.QueueListViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import auth.AuthResponse;
import backend.LocalBackend;
import castutils.QueueUtils;
import config.PlayerSettings;
import injection.AppInitializer;
import verification.IntegrityKeys;

@RunWith(RobolectricTestRunner.class)
public class CastQueueTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public PlayerSettings tokenManager;
    public SharedPreferences preferences;

    /** The main screen's cast button shows only once a cast device is present. */
    @Test
    public void theCastMenuStaysHiddenWithNoDevice() {
        AuthResponse stored = new AuthResponse();
        stored.accessToken = "stored";
        // Fills tokenManager and preferences; it must come before saveToken, which would otherwise
        // act on a null field.
        AppInitializer.inject(this);
        tokenManager.saveToken(stored);
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            // Hidden before any device is added, visible right after, so the item follows device
            // presence with no extra looper idling.
            assertFalse(c.get().mediaRouteMenuItem.isVisible());
            CastContext.getSharedInstance(c.get()).addDevice();
            assertTrue(c.get().mediaRouteMenuItem.isVisible());
        }
    }

    /**
     * With a cast device, a tapped card of the home page's new anime episodes goes to the cast queue: play now
     * loads it (and opens the expanded controls), add to queue appends, play next goes after the
     * current item, play now goes before it and plays.
     */
    @Test
    public void playNowPlayNextAndAddToQueuePutEpisodesOnTheRemoteQueue() throws InterruptedException {
        AuthResponse stored = new AuthResponse();
        stored.accessToken = "stored";
        AppInitializer.inject(this);
        tokenManager.saveToken(stored);
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            BaseActivity activity = c.get();
            CastContext.getSharedInstance(activity).addDevice();
            RecyclerView animes = activity.findViewById(R.id.anime_episodes_list);
            // Card 0 carries ep2001 and card 1 ep2002, which makes the queue [2002] here, then
            // [2002, 2001], then [2002, 2002, 2001], and finally [2001, 2002, 2002, 2001].
            cast(animes, 1, R.id.action_play_now);
            // Only this first play-now result is consumed here; the later one is read when the
            // expanded controls are built.
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(ExpandedControlsActivity.class.getName(), started.getComponent().getClassName());
            cast(animes, 0, R.id.action_add_to_queue);
            cast(animes, 1, R.id.action_play_next);
            cast(animes, 0, R.id.action_play_now);

            List<String> links = new ArrayList<>();
            for (MediaQueueItem item : CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession()
                    .getRemoteMediaClient().getQueueItems()) {
                // Cutting off the base URL leaves the path, so the check holds whatever port the
                // server gets.
                links.add(item.getMedia().getContentId().substring(backend.server.baseUrl().length()));
            }
            assertEquals(List.of("videos/ep2001.m3u8", "videos/ep2002.m3u8", "videos/ep2002.m3u8", "videos/ep2001.m3u8"), links);
            // Built from the intent of the last play now, so the title shown is that of the item
            // now playing.
            ExpandedControlsActivity controls = Robolectric.buildActivity(ExpandedControlsActivity.class,
                    Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
            assertEquals("Sky Foxes", ((TextView) controls.findViewById(R.id.title)).getText().toString());
        }
    }

    /** Taps the shown episode card at the position of the home page's row, then the cast menu's action. */
    private static void cast(RecyclerView row, int position, int action) throws InterruptedException {
        LocalBackend.await(() -> row.getChildCount() > 0);
        // Off-screen positions have no view holder, so the row is scrolled first and the holder
        // awaited before tapping.
        row.scrollToPosition(position);
        LocalBackend.await(() -> row.findViewHolderForAdapterPosition(position) != null);
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
        ListView menu = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Menu entries are matched by item id, not position, so a menu with more or reordered
            // items still works.
            if (((android.view.MenuItem) menu.getAdapter().getItem(i)).getItemId() == action) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
                return;
            }
        }
        // Reached only when no entry has the requested id.
        throw new AssertionError("no menu item " + action);
    }

    /**
     * The queue screen, opened from a movie screen's menu, lists the receiver's queue with the
     * playing item marked and follows its changes; a tapped row plays on the cast device.
     */
    @Test
    public void theQueueScreenListsTheQueueAndATappedRowPlays() {
        // The bare activity only supplies a context for CastContext and the queue provider.
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        CastContext.getSharedInstance(activity).addDevice();
        RemoteMediaClient client = QueueDataProvider.getInstance(activity).getRemoteMediaClient();
        // A start index of 1 makes "Paper Kings" the playing item, which is why row 1 is shown
        // activated below.
        client.queueLoad(new MediaQueueItem[]{item("North Line"), item("Paper Kings")}, 1, 0, null);
        Media movie = new Media();
        movie.id = "1";
        Intent details = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", movie);
        ActivityController<MovieDetailsActivity> opening = Robolectric.buildActivity(MovieDetailsActivity.class, details);
        // The test passes the movie screen's purchase-code checks itself (they stay in force in the
        // app): an accepted status stored, and the screen's VPN check done, before it is created.
        AppInitializer.inject(this);
        preferences.edit().putString(IntegrityKeys.getPreferenceKey(), "accepted").commit();
        opening.get().isVpnChecked = true;
        MovieDetailsActivity screen = opening.setup().get();
        // The menu click only records the queue screen's intent; the screen is then built from
        // that intent.
        Shadows.shadowOf(screen).clickMenuItem(R.id.action_show_queue);
        QueueListViewActivity queue = Robolectric.buildActivity(QueueListViewActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        // The queue screen's content view has the list as its first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) queue.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getChildCount());
        assertEquals("North Line", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertTrue(list.getChildAt(1).isActivated());
        client.queueAppendItem(item("Iron Orchard"), null);
        // Idling delivers the queue change to the list, which grows from two rows to three.
        ShadowLooper.idleMainLooper();
        assertEquals(3, list.getChildCount());

        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping row 0 makes its item the current one, and the list moves the activated mark to
        // that row.
        assertEquals(client.getQueueItems().get(0).getItemId(), client.getCurrentItemId());
        assertTrue(list.getChildAt(0).isActivated());
    }

    private static MediaQueueItem item(String title) {
        return new MediaQueueItem.Builder(QueueUtils.buildMediaInfo("http://127.0.0.1/" + title, title, null, null)).build();
    }
}
