package queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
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

import app.listeners.MediaFragment;
import auth.AuthResponse;
import backend.LocalBackend;
import castutils.QueueUtils;
import config.PlayerSettings;
import databinding.ItemFeaturedBinding;
import injection.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class CastQueueTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public PlayerSettings tokenManager;

    /** The main screen's cast button shows only once a cast device is present. */
    @Test
    public void theCastMenuStaysHiddenWithNoDevice() {
        AuthResponse stored = new AuthResponse();
        stored.accessToken = "stored";
        AppInitializer.inject(this);
        tokenManager.saveToken(stored);
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            assertFalse(c.get().mediaRouteMenuItem.isVisible());
            CastContext.getSharedInstance(c.get()).addDevice();
            assertTrue(c.get().mediaRouteMenuItem.isVisible());
        }
    }

    /**
     * A featured title cast with a device: play now loads it (and opens the expanded controls),
     * add to queue appends, play next goes after the current item, play now goes before it and plays.
     */
    @Test
    public void playNowPlayNextAndAddToQueuePutTitlesOnTheRemoteQueue() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        CastContext.getSharedInstance(activity).addDevice();
        CastSession session = CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession();
        MediaFragment fragment = new MediaFragment();
        fragment.context = activity;
        MediaFragment.MediaPresenter presenter = new MediaFragment.MediaPresenter(fragment,
                ItemFeaturedBinding.inflate(LayoutInflater.from(activity), null, false));
        activity.setContentView(presenter.itemView);

        cast(presenter, session, "North Line", R.id.action_play_now);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpandedControlsActivity.class.getName(), started.getComponent().getClassName());
        cast(presenter, session, "Paper Kings", R.id.action_add_to_queue);
        cast(presenter, session, "Iron Orchard", R.id.action_play_next);
        cast(presenter, session, "The Long Harbour", R.id.action_play_now);

        List<String> titles = new ArrayList<>();
        for (MediaQueueItem item : session.getRemoteMediaClient().getQueueItems()) {
            titles.add(item.getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
        }
        assertEquals(List.of("The Long Harbour", "North Line", "Iron Orchard", "Paper Kings"), titles);
        ExpandedControlsActivity controls = Robolectric.buildActivity(ExpandedControlsActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("The Long Harbour", ((TextView) controls.findViewById(R.id.title)).getText().toString());
    }

    private static void cast(MediaFragment.MediaPresenter presenter, CastSession session, String title, int action) {
        Media media = new Media();
        media.title = title;
        presenter.castItem(null, session, "http://127.0.0.1/" + title, media);
        ListView menu = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) menu.getAdapter().getItem(i)).getItemId() == action) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
                return;
            }
        }
        throw new AssertionError("no menu item " + action);
    }

    /**
     * The queue screen, opened from a movie screen's menu, lists the receiver's queue with the
     * playing item marked and follows its changes; a tapped row plays on the cast device.
     */
    @Test
    public void theQueueScreenListsTheQueueAndATappedRowPlays() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        CastContext.getSharedInstance(activity).addDevice();
        RemoteMediaClient client = QueueDataProvider.getInstance(activity).getRemoteMediaClient();
        client.queueLoad(new MediaQueueItem[]{item("North Line"), item("Paper Kings")}, 1, 0, null);
        Media movie = new Media();
        movie.id = "1";
        Intent details = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", movie);
        MovieDetailsActivity screen = Robolectric.buildActivity(MovieDetailsActivity.class, details).setup().get();
        Shadows.shadowOf(screen).clickMenuItem(R.id.action_show_queue);
        QueueListViewActivity queue = Robolectric.buildActivity(QueueListViewActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) queue.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getChildCount());
        assertEquals("North Line", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertTrue(list.getChildAt(1).isActivated());
        client.queueAppendItem(item("Iron Orchard"), null);
        ShadowLooper.idleMainLooper();
        assertEquals(3, list.getChildCount());

        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(client.getQueueItems().get(0).getItemId(), client.getCurrentItemId());
        assertTrue(list.getChildAt(0).isActivated());
    }

    private static MediaQueueItem item(String title) {
        return new MediaQueueItem.Builder(QueueUtils.buildMediaInfo("http://127.0.0.1/" + title, title, null, null)).build();
    }
}
