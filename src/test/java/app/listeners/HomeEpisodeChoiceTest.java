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
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.gson.Gson;
import com.pritania.R;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.player.activities.EmbedActivity;
import com.pritania.ui.player.cast.ExpandedControlsActivity;
import com.sun.net.httpserver.HttpServer;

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

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import auth.AuthResponse;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;
import settings.SettingsResponse;
import util.DrawableUtil;

/**
 * A tapped card of the home page's new anime and series episodes (ClickHandler): the account and
 * ad rules, then the player chooser's outside players and a hosted link's qualities.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeEpisodeChoiceTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;
    public ConfigHolder authManager;
    public PlayerSettings tokenManager;
    private SettingsResponse settings;
    private Activity screen;
    private HttpServer host;
    private String base;

    /** A video host on this machine whose page offers two qualities. */
    @Before
    public void setUp() throws Exception {
        AppInitializer.inject(this);
        settings = new SettingsResponse();
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setTheme(R.style.AppTheme);
        host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/e/ep7", x -> {
            byte[] page = ("<html><body><video controls><source src=\"/v/ep7-720.mp4\" label=\"720p\">"
                    + "<source src=\"/v/ep7-360.mp4\" label=\"360p\"></video></body></html>").getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, page.length);
            try (OutputStream out = x.getResponseBody()) {
                out.write(page);
            }
        });
        host.start();
        base = "http://127.0.0.1:" + host.getAddress().getPort();
    }

    @After
    public void stopHost() {
        host.stop(0);
    }

    /** Taps the first card of the anime episodes' row, filled as the home page fills it. */
    private void tap(String episode) {
        tap(new HomeFragment(), episode);
    }

    /** Taps the first card of the given row of new episodes. */
    private void tap(EpisodeListFragment row, String episode) {
        settingsManager.saveSettings(settings);
        row.items = Collections.singletonList(new Gson().fromJson(episode, LatestEpisodes.class));
        row.context = screen;
        row.settingsManager = settingsManager;
        row.authManager = authManager;
        row.tokenManager = tokenManager;
        EpisodeListFragment.EpisodeListPresenter card = row.onCreateViewHolder(new FrameLayout(screen), 0);
        row.onBindViewHolder(card, 0);
        screen.setContentView(card.itemView);
        card.itemView.performClick();
    }

    private static String card(String link, int premium, int streamType) {
        return "{\"mediaId\":\"7\",\"type\":\"anime\",\"name\":\"Sky Foxes\",\"episodeName\":\"First Flight\",\"link\":\""
                + link + "\",\"premium\":" + premium + ",\"streamType\":" + streamType + ",\"videos\":[{\"link\":\"" + link + "\"}]}";
    }

    @Test
    public void aFreeEpisodeOpensThePlayerChooserAndVlcGetsItsLink() {
        settings.playerChooser = 1;
        tap(card("http://127.0.0.1/v/ep2001.m3u8", 0, 0));
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        chooser.findViewById(R.id.vlc).performClick();
        Intent vlc = shadowOf(screen).getNextStartedActivity();
        assertEquals(DrawableUtil.VLC, vlc.getPackage());
        assertEquals("http://127.0.0.1/v/ep2001.m3u8", vlc.getDataString());
        assertEquals("Sky Foxes", vlc.getStringExtra("title"));
        assertFalse(chooser.isShowing());
    }

    @Test
    public void aHostedEpisodeListsItsQualitiesAndThePickedOnePlaysInMxPlayer() throws InterruptedException {
        settings.playerChooser = 1;
        tap(card(base + "/e/ep7", 0, 1));
        LocalBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog qualities = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, qualities.getListView().getAdapter().getCount());
        assertEquals("360p", qualities.getListView().getAdapter().getItem(1).toString());
        shadowOf(qualities.getListView()).performItemClick(1);
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.mxPlayer).performClick();
        Intent mx = shadowOf(screen).getNextStartedActivity();
        assertEquals(DrawableUtil.MX_PLAYER, mx.getPackage());
        assertEquals(base + "/v/ep7-360.mp4", mx.getDataString());
    }

    @Test
    public void aHostedEpisodeOfTheFirstRowListsItsQualitiesAndThePickedOnePlaysInWebVideoCaster() throws InterruptedException {
        settings.playerChooser = 1;
        tap(new EpisodeListFragment(), card(base + "/e/ep7", 0, 1));
        LocalBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.webCast).performClick();
        Intent caster = shadowOf(screen).getNextStartedActivity();
        assertEquals(DrawableUtil.WEB_VIDEO_CASTER, caster.getPackage());
        assertEquals(base + "/v/ep7-720.mp4", caster.getDataString());
    }

    /** On the home page, a tapped card of the new anime or serie episodes plays the episode in the app's player. */
    @Test
    public void aTappedNewEpisodeOfTheHomePagePlaysInTheAppsPlayer() throws InterruptedException {
        AuthResponse stored = new AuthResponse();
        stored.accessToken = "stored";
        tokenManager.saveToken(stored);
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            RecyclerView animeEpisodes = c.get().findViewById(R.id.anime_episodes_list);
            LocalBackend.await(() -> animeEpisodes.getChildCount() > 0);
            animeEpisodes.getChildAt(0).performClick();
            Intent started = shadowOf(c.get()).getNextStartedActivity();
            assertEquals("com.pritania.ui.player.activities.EasyPlexMainPlayer", started.getComponent().getClassName());
            MediaModel episode = started.getParcelableExtra("easyplex_media_key");
            assertEquals("Sky Foxes", episode.title);
            assertEquals(backend.server.baseUrl() + "videos/ep2001.m3u8", episode.videoUrl);
            assertEquals("anime", episode.type);
            // A serie's card (the first free one) plays under the player's serie type, "1".
            RecyclerView serieEpisodes = c.get().findViewById(R.id.episodes_list);
            LocalBackend.await(() -> serieEpisodes.getChildCount() > 1);
            serieEpisodes.getChildAt(1).performClick();
            MediaModel serieEpisode = shadowOf(c.get()).getNextStartedActivity().getParcelableExtra("easyplex_media_key");
            assertEquals("North Line", serieEpisode.title);
            assertEquals("1", serieEpisode.type);
        }
    }

    @Test
    public void anEmbeddedEpisodeOpensInTheEmbedScreen() {
        tap(card("embed/ep2201", 0, 0).replace("\"premium\"", "\"embed\":\"1\",\"premium\""));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(EmbedActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("embed/ep2201", opened.getStringExtra("link"));
    }

    @Test
    public void withACastDeviceThePickedQualityPlaysOnIt() throws InterruptedException {
        CastContext.getSharedInstance(screen).addDevice();
        tap(card(base + "/e/ep7", 0, 1));
        LocalBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int playNow = 0;
        while (((MenuItem) menu.getAdapter().getItem(playNow)).getItemId() != R.id.action_play_now) {
            playNow++;
        }
        menu.performItemClick(menu.getAdapter().getView(playNow, null, menu), playNow, playNow);
        MediaQueueItem playing = CastContext.getSharedInstance(screen).getSessionManager().getCurrentCastSession()
                .getRemoteMediaClient().getQueueItems().get(0);
        assertEquals(base + "/v/ep7-360.mp4", playing.getMedia().getContentId());
        assertEquals(ExpandedControlsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstRowCountsTheWebPageDownBeforeAFreeEpisodePlays() {
        settings.enableWebview = 1;
        settings.webviewUrl = "http://127.0.0.1/ad";
        tap(new EpisodeListFragment(), card("http://127.0.0.1/v/ep2001.m3u8", 0, 0));
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(page.isShowing());
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals("http://127.0.0.1/v/ep2001.m3u8", started.<MediaModel>getParcelableExtra("easyplex_media_key").videoUrl);
    }

    @Test
    public void theFirstRowsChooserHandsTheEpisodeToWebVideoCaster() {
        settings.playerChooser = 1;
        tap(new EpisodeListFragment(), card("http://127.0.0.1/v/ep2001.m3u8", 0, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.webCast).performClick();
        Intent caster = shadowOf(screen).getNextStartedActivity();
        assertEquals(DrawableUtil.WEB_VIDEO_CASTER, caster.getPackage());
        assertEquals("http://127.0.0.1/v/ep2001.m3u8", caster.getDataString());
    }

    @Test
    public void aFreeAccountIsOfferedTheUnlockAdBeforeAFreeEpisodePlays() {
        settings.watchAdsToUnlock = 1;
        tap(new EpisodeListFragment(), card("http://127.0.0.1/v/ep2001.m3u8", 0, 0));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(offer.findViewById(R.id.view_watch_ads_to_play).hasOnClickListeners());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPremiumEpisodeStaysLockedForAFreeAccount() {
        tap(card("http://127.0.0.1/v/ep2101.m3u8", 1, 0));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.msg_premium_required), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEpisodeWithoutVideosSaysSoAndPlaysNothing() {
        tap("{\"mediaId\":\"7\",\"type\":\"serie\",\"name\":\"Night Signal\",\"premium\":0,\"videos\":[]}");
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.msg_stream_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHostedLinkWithoutVideoShowsTheError() throws InterruptedException {
        tap(card(base + "/e/gone", 0, 1));
        LocalBackend.await(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
