/*
 * Checks where a tap on a card in the home page's two new-episode rows leads, depending on the
 * stored settings and the local backend's episodes. Each test edits the SettingsResponse made in
 * setUp. Then tap() saves it, builds BaseActivity, scrolls the row to the wanted position and
 * clicks the card. The result is read from the next started intent, the latest dialog or popup,
 * the cast queue, or the latest toast. A stored access token is saved before every test, and the
 * activity kept in home is closed after each one.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.pritania.R;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.player.activities.EmbedActivity;
import com.pritania.ui.player.cast.ExpandedControlsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import auth.AuthResponse;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import model.MediaModel;
import settings.SettingsResponse;
import util.DrawableUtil;

/**
 * A tapped card of the home page's new anime and series episodes (ClickHandler), on the rows the
 * home page fills and binds: the account and ad rules, then the player chooser's outside players
 * and a hosted link's qualities.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeEpisodeChoiceTest {
    /**
     * A rule on an instance field, so each test gets a new backend, whose baseUrl() prefixes every
     * expected link.
     */
    @Rule
    public LocalBackend backend = new LocalBackend();
    /**
     * Both are filled by AppInitializer.inject(this) in setUp before any test body runs.
     */
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;
    /**
     * A new SettingsResponse per test; its fields keep their defaults unless the test sets them
     * before tap(), which is when it is saved.
     */
    private SettingsResponse settings;
    /**
     * Kept so stop() can close the activity even when an assertion fails partway; it stays null if
     * the test never reached tap().
     */
    private ActivityController<BaseActivity> home;
    private Activity screen;

    @Before
    public void setUp() {
        AppInitializer.inject(this);
        settings = new SettingsResponse();
        AuthResponse stored = new AuthResponse();
        stored.accessToken = "stored";
        // Every test runs with this stored access token.
        tokenManager.saveToken(stored);
    }

    @After
    public void stop() {
        if (home != null) {
            home.close();
        }
    }

    /**
     * Opens the home page with the test's settings and taps the shown card at the position of a
     * row. The first row (new series episodes): 1 North Line's first, 4 Quiet Relay's hosted one;
     * the anime episodes' row: 0 Sky Foxes' first, 2 Lantern Keeper's (premium), 3 to 6 Moon Cat's
     * embedded, hosted, hosted without video and videoless ones.
     */
    private void tap(int id, int position) throws InterruptedException {
        // Saved before the activity is built, so the home page reads this test's settings when it
        // sets up.
        settingsManager.saveSettings(settings);
        home = Robolectric.buildActivity(BaseActivity.class).setup();
        screen = home.get();
        RecyclerView row = screen.findViewById(id);
        LocalBackend.await(() -> row.getChildCount() > 0);
        // A card off screen has no view holder, so the row is scrolled first and the test waits
        // for the holder, which appears only after a later layout pass.
        row.scrollToPosition(position);
        LocalBackend.await(() -> row.findViewHolderForAdapterPosition(position) != null);
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aFreeEpisodeOpensThePlayerChooserAndVlcGetsItsLink() throws InterruptedException {
        // With playerChooser = 1 a tap opens the chooser dialog; with the defaults, as in the
        // in-app player test, it starts the app's player directly.
        settings.playerChooser = 1;
        tap(R.id.anime_episodes_list, 0);
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        chooser.findViewById(R.id.vlc).performClick();
        // The outside player gets the episode link as the intent data and the title as an extra;
        // its package comes from DrawableUtil.
        Intent vlc = shadowOf(screen).getNextStartedActivity();
        assertEquals(DrawableUtil.VLC, vlc.getPackage());
        assertEquals(backend.server.baseUrl() + "videos/ep2001.m3u8", vlc.getDataString());
        assertEquals("Sky Foxes", vlc.getStringExtra("title"));
        // Picking a player also closes the chooser.
        assertFalse(chooser.isShowing());
    }

    @Test
    public void aHostedEpisodeListsItsQualitiesAndThePickedOnePlaysInMxPlayer() throws InterruptedException {
        settings.playerChooser = 1;
        tap(R.id.anime_episodes_list, 4);
        // The qualities come from a later request, so the test waits until the latest dialog is
        // the AlertDialog that lists them.
        LocalBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog qualities = (AlertDialog) ShadowDialog.getLatestDialog();
        // Two qualities; index 1 is 360p, and the link passed on through the chooser ends in that
        // quality's file name.
        assertEquals(2, qualities.getListView().getAdapter().getCount());
        assertEquals("360p", qualities.getListView().getAdapter().getItem(1).toString());
        shadowOf(qualities.getListView()).performItemClick(1);
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.mxPlayer).performClick();
        Intent mx = shadowOf(screen).getNextStartedActivity();
        assertEquals(DrawableUtil.MX_PLAYER, mx.getPackage());
        assertEquals(backend.server.baseUrl() + "videos/ep2202-360p.mp4", mx.getDataString());
    }

    @Test
    public void aHostedEpisodeOfTheFirstRowListsItsQualitiesAndThePickedOnePlaysInWebVideoCaster() throws InterruptedException {
        settings.playerChooser = 1;
        tap(R.id.episodes_list, 4);
        LocalBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // In the first row's hosted episode, index 0 is the 720p file, as the expected link shows.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.webCast).performClick();
        Intent caster = shadowOf(screen).getNextStartedActivity();
        assertEquals(DrawableUtil.WEB_VIDEO_CASTER, caster.getPackage());
        assertEquals(backend.server.baseUrl() + "videos/ep1201-720p.mp4", caster.getDataString());
    }

    /** A tapped card of the new anime or serie episodes plays the episode in the app's player. */
    @Test
    public void aTappedNewEpisodeOfTheHomePagePlaysInTheAppsPlayer() throws InterruptedException {
        // With default settings (no chooser, no ad page, no unlock ad) the tap starts the app's
        // own player straight away.
        tap(R.id.anime_episodes_list, 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.pritania.ui.player.activities.EasyPlexMainPlayer", started.getComponent().getClassName());
        MediaModel episode = started.getParcelableExtra("easyplex_media_key");
        assertEquals("Sky Foxes", episode.title);
        assertEquals(backend.server.baseUrl() + "videos/ep2001.m3u8", episode.videoUrl);
        // An anime episode carries the type "anime" in its MediaModel.
        assertEquals("anime", episode.type);
        // A serie's card (the first free one) plays under the player's serie type, "1".
        RecyclerView serieEpisodes = screen.findViewById(R.id.episodes_list);
        // Position 1 is North Line's first episode, so the wait needs at least two children.
        LocalBackend.await(() -> serieEpisodes.getChildCount() > 1);
        serieEpisodes.getChildAt(1).performClick();
        MediaModel serieEpisode = shadowOf(screen).getNextStartedActivity().getParcelableExtra("easyplex_media_key");
        assertEquals("North Line", serieEpisode.title);
        assertEquals("1", serieEpisode.type);
    }

    @Test
    public void anEmbeddedEpisodeOpensInTheEmbedScreen() throws InterruptedException {
        tap(R.id.anime_episodes_list, 3);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(EmbedActivity.class.getName(), opened.getComponent().getClassName());
        // The embed screen gets the link as a string extra, not as intent data.
        assertEquals(backend.server.baseUrl() + "embed/ep2201", opened.getStringExtra("link"));
    }

    @Test
    public void withACastDeviceThePickedQualityPlaysOnIt() throws InterruptedException {
        // With a cast device present, picking a quality opens a popup menu of cast actions instead
        // of the player chooser.
        CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).addDevice();
        tap(R.id.anime_episodes_list, 4);
        LocalBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int playNow = 0;
        // The position of action_play_now is looked up rather than fixed, so the test does not
        // depend on the menu's order.
        while (((MenuItem) menu.getAdapter().getItem(playNow)).getItemId() != R.id.action_play_now) {
            playNow++;
        }
        // Clicking the list item runs the menu item's handler, which puts the link in the cast
        // queue and opens the expanded controls.
        menu.performItemClick(menu.getAdapter().getView(playNow, null, menu), playNow, playNow);
        MediaQueueItem playing = CastContext.getSharedInstance(screen).getSessionManager().getCurrentCastSession()
                .getRemoteMediaClient().getQueueItems().get(0);
        assertEquals(backend.server.baseUrl() + "videos/ep2202-360p.mp4", playing.getMedia().getContentId());
        assertEquals(ExpandedControlsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstRowCountsTheWebPageDownBeforeAFreeEpisodePlays() throws InterruptedException {
        settings.enableWebview = 1;
        settings.webviewUrl = "http://127.0.0.1/ad";
        tap(R.id.episodes_list, 1);
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        // After 5 s the web page is still counting down and no player has started; after 6 s more,
        // 11 s in all, the page has closed and the player has started, so the countdown ends after
        // 5 s and by 11 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(page.isShowing());
        Intent started = shadowOf(screen).getNextStartedActivity();
        // The player gets the same episode link it would get with no web page shown.
        assertEquals(backend.server.baseUrl() + "videos/ep1001.m3u8", started.<MediaModel>getParcelableExtra("easyplex_media_key").videoUrl);
    }

    @Test
    public void theFirstRowsChooserHandsTheEpisodeToWebVideoCaster() throws InterruptedException {
        settings.playerChooser = 1;
        tap(R.id.episodes_list, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.webCast).performClick();
        Intent caster = shadowOf(screen).getNextStartedActivity();
        assertEquals(DrawableUtil.WEB_VIDEO_CASTER, caster.getPackage());
        // This first-row episode is not hosted, so the chooser passes its link straight on with no
        // quality list.
        assertEquals(backend.server.baseUrl() + "videos/ep1001.m3u8", caster.getDataString());
    }

    @Test
    public void aFreeAccountIsOfferedTheUnlockAdBeforeAFreeEpisodePlays() throws InterruptedException {
        // watchAdsToUnlock = 1 puts the unlock offer before playback for an account with no
        // subscription.
        settings.watchAdsToUnlock = 1;
        tap(R.id.episodes_list, 1);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The offer's watch-ads view has a click handler, but nothing has started yet.
        assertTrue(offer.findViewById(R.id.view_watch_ads_to_play).hasOnClickListeners());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPremiumEpisodeStaysLockedForAFreeAccount() throws InterruptedException {
        // Position 2 is the premium episode; a free account gets the premium toast and no activity
        // starts.
        tap(R.id.anime_episodes_list, 2);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.msg_premium_required), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEpisodeWithoutVideosSaysSoAndPlaysNothing() throws InterruptedException {
        // Position 6 has no videos at all, so the tap only shows the unavailable-stream toast.
        tap(R.id.anime_episodes_list, 6);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.msg_stream_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHostedLinkWithoutVideoShowsTheError() throws InterruptedException {
        tap(R.id.anime_episodes_list, 5);
        // The hosted link's request fails, so its toast comes later; the test waits for "Error"
        // and then checks that no player started.
        LocalBackend.await(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
