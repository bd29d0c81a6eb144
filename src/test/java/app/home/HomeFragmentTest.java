/*
 * Robolectric tests of the home page inside the main activity, all run against the local backend:
 * each test signs in with the demo account, opens the activity and waits for the backend's replies
 * before it taps cards, rows, drawer entries or header buttons. open saves the settings and the
 * login token before the activity is built, and each controller is closed by try-with-resources.
 * Rows fill asynchronously, so the tests poll with LocalBackend.await; asserting straight after
 * setup would see empty lists.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.credits.Cast;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.casts.CastDetailsActivity;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.splash.SplashActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;
import com.pritania.ui.vallevo.ValleVoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;

import app.network.ApiService;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import repository.MediaHelperData;
import settings.SettingsResponse;
import verification.IntegrityKeys;

/** The home page as the main screen opens it, filled by the first commit's DetailObserver. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * A fresh local backend for every test.
     */
    @Rule
    public LocalBackend backend = new LocalBackend();
    /**
     * These fields are filled by AppInitializer.inject inside open, not by the rule.
     */
    public PlayerSettings tokenManager;
    public AdsManager settingsManager;
    public ApiService api;
    public MediaHelperData mediaRepository;

    /**
     * The default opening, with e-mail verification off.
     */
    private ActivityController<BaseActivity> open() throws IOException {
        return open(0);
    }

    /**
     * emailVerify is copied into the saved settings, so open(1) is what turns on the verify
     * notice.
     */
    private ActivityController<BaseActivity> open(int emailVerify) throws IOException {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settings.emailVerify = emailVerify;
        settingsManager.saveSettings(settings);
        // Logs in through the real API against the local backend and saves the returned token;
        // execute waits for the reply, so the activity starts already signed in.
        tokenManager.saveToken(api.login("demo@pritania.local", "demo1234").execute().body());
        // setup() takes the activity all the way to resumed, so the home fragment is attached when
        // this method returns.
        return Robolectric.buildActivity(BaseActivity.class).setup();
    }

    /**
     * Finds the home page in the fragment container; the cast fails if another fragment is shown
     * there.
     */
    private static HomeFragment home(ActivityController<BaseActivity> c) {
        return (HomeFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Waits for the row's first item, then reads the given text view from it, because the id
     * differs between row layouts.
     */
    private static String text(RecyclerView row, int id) throws InterruptedException {
        LocalBackend.await(() -> row.getChildCount() > 0);
        return ((TextView) row.getChildAt(0).findViewById(id)).getText().toString();
    }

    /** Each row shows its own reply of the backend; the drawer's header shows the signed-in account. */
    @Test
    public void theRowsAndTheAccountHeaderComeFromTheBackend() throws Exception {
        try (ActivityController<BaseActivity> c = open()) {
            BaseActivity a = c.get();
            // Each row uses its own card layout, hence the different ids; the same title can
            // appear in two rows because the rows come from separate replies.
            assertEquals("The Long Harbour", text(a.findViewById(R.id.pinned_list), R.id.title));
            assertEquals("The Long Harbour", text(a.findViewById(R.id.recommended_list), R.id.title_text));
            assertEquals("North Line", text(a.findViewById(R.id.top_list), R.id.title_text));
            assertEquals("Signal Lost", text(a.findViewById(R.id.suggested_list), R.id.title_text));
            assertEquals("Pritania Sport", text(a.findViewById(R.id.streaming_list), R.id.title));
            assertEquals("Kitchen Quarrels", text(a.findViewById(R.id.series_list), R.id.title_text));
            assertEquals("Rin Sato", text(a.findViewById(R.id.casters_list), R.id.cast_name));
            // the series row shows once it has titles
            assertEquals(View.VISIBLE, a.findViewById(R.id.series_layout).getVisibility());
            HomeFragment home = home(c);
            // The header fills only after the account reply arrives, so the test waits for the
            // name before reading it.
            LocalBackend.await(() -> home.headerBinding.nameText.getText().length() > 0);
            assertEquals("Demo Viewer", home.headerBinding.nameText.getText().toString());
            assertEquals("demo@pritania.local", home.headerBinding.emailText.getText().toString());
            // The login entry is hidden once the account is signed in.
            assertEquals(View.GONE, home.headerBinding.loginLayout.getVisibility());
            // a free account is offered the subscription
            assertEquals(View.VISIBLE, home.headerBinding.subscribeLayout.getVisibility());
        }
    }

    /** A movie card opens the movie screen, a serie card the series screen, an anime card the anime screen, each with its title. */
    @Test
    public void aTappedCardOpensItsDetailsScreen() throws Exception {
        try (ActivityController<BaseActivity> c = open()) {
            RecyclerView popular = c.get().findViewById(R.id.popular_list);
            // Called only to wait until the popular row has a card; the returned text is not used.
            text(popular, R.id.title_text);
            popular.getChildAt(0).findViewById(R.id.item_layout).performClick();
            // getNextStartedActivity removes the intent from the queue, so the next check reads
            // the following one.
            Intent movie = Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertEquals(MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
            assertEquals("Iron Orchard", ((Media) movie.getParcelableExtra("movie")).getTitle());
            RecyclerView series = c.get().findViewById(R.id.series_list);
            text(series, R.id.title_text);
            series.getChildAt(0).findViewById(R.id.item_layout).performClick();
            Intent serie = Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertEquals(ValleVoActivity.class.getName(), serie.getComponent().getClassName());
            // Series and animes carry their title in name while movies carry it in title, hence
            // getName here and getTitle above.
            assertEquals("Kitchen Quarrels", ((Media) serie.getParcelableExtra("movie")).getName());
            RecyclerView animes = c.get().findViewById(R.id.animes_list);
            LocalBackend.await(() -> animes.getChildCount() > 0);
            // The anime card's tap starts its screen asynchronously, so the test first waits with
            // peekNextStartedActivity, which leaves the intent in the queue.
            animes.getChildAt(0).performClick();
            LocalBackend.await(() -> Shadows.shadowOf(c.get()).peekNextStartedActivity() != null);
            Intent anime = Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertEquals(AnimeDetailsActivity.class.getName(), anime.getComponent().getClassName());
            assertEquals("Sky Foxes", ((Media) anime.getParcelableExtra("movie")).getName());
        }
    }

    /** A caster of the casters' "see all" list opens their screen with them. */
    @Test
    public void aTappedCasterOfSeeAllOpensTheirScreen() throws Exception {
        try (ActivityController<BaseActivity> c = open()) {
            c.get().findViewById(R.id.casters_more).performClick();
            // The casters' see-all dialog reuses the list id rv_movies_genres, like the other
            // see-all grids do.
            RecyclerView casters = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
            LocalBackend.await(() -> casters.getChildCount() > 0);
            casters.getChildAt(0).performClick();
            Intent screen = Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertEquals(CastDetailsActivity.class.getName(), screen.getComponent().getClassName());
            // The screen receives the caster as a parcelable under the key cast.
            assertEquals("Rin Sato", ((Cast) screen.getParcelableExtra("cast")).getName());
        }
    }

    /** A live-stream card opens the live-stream screen with its stream (ui.search.ActionClickListener kind 2). */
    @Test
    public void aTappedStreamCardOpensTheLiveStreamScreen() throws Exception {
        try (ActivityController<BaseActivity> c = open()) {
            RecyclerView streaming = c.get().findViewById(R.id.streaming_list);
            text(streaming, R.id.title);
            // The tap goes to the whole stream card rather than to an inner layout.
            streaming.getChildAt(0).performClick();
            Intent stream = Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertEquals(StreamingetailsActivity.class.getName(), stream.getComponent().getClassName());
            assertEquals("Pritania Sport", ((Media) stream.getParcelableExtra("movie")).getName());
        }
    }

    /** A featured card's tap opens its title's details screen: the movie's, then the serie's. */
    @Test
    public void aTappedFeaturedCardOpensItsDetailsScreen() throws Exception {
        try (ActivityController<BaseActivity> c = open()) {
            RecyclerView featured = c.get().findViewById(R.id.featured_list);
            text(featured, R.id.title_text);
            // Featured cards respond on their poster image; both taps are followed by a wait
            // because the screen opens after an asynchronous step.
            featured.getChildAt(0).findViewById(R.id.poster_image).performClick();
            LocalBackend.await(() -> Shadows.shadowOf(c.get()).peekNextStartedActivity() != null);
            Intent movie = Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertEquals(MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
            assertEquals("The Long Harbour", ((Media) movie.getParcelableExtra("movie")).getTitle());
            featured.getChildAt(1).findViewById(R.id.poster_image).performClick();
            LocalBackend.await(() -> Shadows.shadowOf(c.get()).peekNextStartedActivity() != null);
            Intent serie = Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertEquals(ValleVoActivity.class.getName(), serie.getComponent().getClassName());
            assertEquals("North Line", ((Media) serie.getParcelableExtra("movie")).getName());
        }
    }

    /** A featured serie's or anime's watchlist button keeps it in My List on the device, and a second tap takes it out. */
    @Test
    public void aFeaturedSerieOrAnimeCardTogglesItInMyList() throws Exception {
        try (ActivityController<BaseActivity> c = open()) {
            RecyclerView featured = c.get().findViewById(R.id.featured_list);
            text(featured, R.id.title_text);
            // The second featured card is the serie with id 10, which the DAO checks below look
            // up.
            View watchlist = featured.getChildAt(1).findViewById(R.id.watchlist_button);
            watchlist.performClick();
            // With favourites kept on the device, the toggle writes to the local series table; the
            // DAO is polled because the write does not finish within the click.
            LocalBackend.await(() -> mediaRepository.seriesDao.isInWatchlist(10));
            watchlist.performClick();
            LocalBackend.await(() -> !mediaRepository.seriesDao.isInWatchlist(10));
            // The third card may not be laid out yet, so the list scrolls to it and waits until
            // its holder is no longer null.
            featured.scrollToPosition(2);
            LocalBackend.await(() -> featured.findViewHolderForAdapterPosition(2) != null);
            View anime = featured.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.watchlist_button);
            anime.performClick();
            LocalBackend.await(() -> mediaRepository.animesDao.isInWatchlist(20));
            anime.performClick();
            LocalBackend.await(() -> !mediaRepository.animesDao.isInWatchlist(20));
        }
    }

    /**
     * A featured serie's watchlist button with favourites on the server adds the serie to the
     * account's favourites (FeaturedActionListener case 2).
     */
    @Test
    public void aFeaturedSerieCardAddsItToTheServersFavourites() throws Exception {
        try (ActivityController<BaseActivity> c = open()) {
            SettingsResponse settings = settingsManager.getSettings();
            // favoriteOnline is saved after the activity has opened, and the tap still follows it,
            // sending the same button's action to the server.
            settings.favoriteOnline = 1;
            settingsManager.saveSettings(settings);
            RecyclerView featured = c.get().findViewById(R.id.featured_list);
            text(featured, R.id.title_text);
            featured.getChildAt(1).findViewById(R.id.watchlist_button).performClick();
            // Polls the server's favourite status for serie 10 through the real API; blockingFirst
            // waits for one reply on each poll.
            LocalBackend.await(() -> api.isSerieFavorite("10").blockingFirst().getStatus() == 1);
        }
    }

    /** The latest episodes' and latest animes' "see all" list every episode card of the series and of the animes. */
    @Test
    public void theLatestEpisodesSeeAllListTheEpisodes() throws Exception {
        try (ActivityController<BaseActivity> c = open()) {
            // Each pair is a see-all control and the item count expected in its dialog: 6 for the
            // episodes and 7 for the anime episodes.
            for (int[] more : new int[][] {{R.id.episodes_more, 6}, {R.id.anime_episodes_more, 7}}) {
                c.get().findViewById(more[0]).performClick();
                RecyclerView episodes = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
                LocalBackend.await(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == more[1]);
                // An item count alone does not prove that any card was bound, so the test also
                // waits for a laid-out child.
                LocalBackend.await(() -> episodes.getChildCount() > 0);
            }
        }
    }

    /**
     * The purchase-code check asks the marketplace's sales stand-in, which refuses: nothing is
     * stored, so the status the movie screen and the player read stays the refusal.
     */
    @Test
    public void thePurchaseCodeCheckIsRefusedAndTheStatusStaysRefused() throws Exception {
        try (ActivityController<BaseActivity> c = open()) {
            HomeFragment home = home(c);
            // Waits until the purchase check's subscription has ended; after that the LiveData
            // still holds nothing and the preference still has its default.
            LocalBackend.await(() -> home.purchaseCheck.isDisposed());
            assertNull(home.purchase.getValue());
            // Reading with the default as the fallback lets both an absent key and a stored
            // default pass.
            assertEquals(IntegrityKeys.getDefaultValue(),
                    home.preferences.getString(IntegrityKeys.getPreferenceKey(), IntegrityKeys.getDefaultValue()));
        }
    }

    /** The header's logout signs out: the stored login and purchase-code status go, the splash screen starts. */
    @Test
    public void theHeadersLogoutSignsOutAndStartsTheSplashScreen() throws Exception {
        try (ActivityController<BaseActivity> c = open()) {
            HomeFragment home = home(c);
            LocalBackend.await(() -> home.headerBinding.logoutButton.getVisibility() == View.VISIBLE);
            // Stores a value under brx so the test can prove that logout clears it.
            home.editor.putString("brx", "code").apply();
            home.headerBinding.logoutButton.performClick();
            // Logout clears the access token without any waiting: these checks run directly after
            // the click.
            assertNull(tokenManager.getToken().getAccessToken());
            assertFalse(home.preferences.contains("brx"));
            assertEquals(SplashActivity.class.getName(),
                    Shadows.shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
            // isFinishing shows that the main activity closes itself once it has started the
            // splash screen.
            assertTrue(c.get().isFinishing());
        }
    }

    /**
     * The drawer's "about us" entry opens the about dialog with the app's version from the
     * settings; its website button opens the backend's website link.
     */
    @Test
    public void theDrawersAboutEntryShowsTheAppsVersionAndWebsite() throws Exception {
        try (ActivityController<BaseActivity> c = open()) {
            HomeFragment home = home(c);
            // Fetches the real settings so the website link stays as the backend sends it, and
            // changes only the version.
            SettingsResponse settings = api.fetchSettings("pritania-local").blockingFirst();
            settings.appVersion = "2.5";
            settingsManager.saveSettings(settings);
            // performIdentifierAction runs the drawer entry as a tap would, without opening the
            // drawer.
            home.binding.navView.getMenu().performIdentifierAction(R.id.nav_aboutus, 0);
            Dialog about = ShadowDialog.getLatestDialog();
            assertEquals("Version : 2.5", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
            about.findViewById(R.id.bt_getcode).performClick();
            assertEquals("https://pritania.example/", Shadows.shadowOf(c.get()).getNextStartedActivity().getDataString());
        }
    }

    /** With settings that carry no website link, the about dialog's website button opens the app's own link. */
    @Test
    public void theAboutDialogsWebsiteButtonWithNoLinkInTheSettingsOpensTheAppsOwnLink() throws Exception {
        try (ActivityController<BaseActivity> c = open()) {
            home(c).binding.navView.getMenu().performIdentifierAction(R.id.nav_aboutus, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
            // The settings saved by open were built by hand with no website field, so this link is
            // the fallback.
            assertEquals("https://example.com/", Shadows.shadowOf(c.get()).getNextStartedActivity().getDataString());
        }
    }

    /** With e-mail verification on, an account whose address is not verified gets the notice, which cannot be dismissed by a tap outside. */
    @Test
    public void anUnverifiedAddressGetsTheVerifyNotice() throws Exception {
        // open(1) saves emailVerify as 1, and the demo account's address is unverified in the
        // backend's data.
        try (ActivityController<BaseActivity> c = open(1)) {
            HomeFragment home = home(c);
            LocalBackend.await(() -> home.headerBinding.nameText.getText().length() > 0);
            Dialog notice = ShadowDialog.getLatestDialog();
            assertNotNull(notice.findViewById(R.id.resendTokenButton));
            assertTrue(notice.isShowing());
            // isCancelable being false means that neither a tap outside nor a back press dismisses
            // the notice.
            assertFalse(Shadows.shadowOf(notice).isCancelable());
        }
    }

    /** A tapped network of the networks row opens its titles (the first commit's ClickDispatcher, kind 11). */
    @Test
    public void aTappedNetworkListsItsTitles() throws Exception {
        try (ActivityController<BaseActivity> c = open()) {
            RecyclerView networks = c.get().findViewById(R.id.networks_list);
            // Waits until the networks row has its first card.
            text(networks, R.id.network_name);
            networks.getChildAt(0).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Pritania One", ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
            RecyclerView titles = dialog.findViewById(R.id.rv_movies_genres);
            // The network's dialog lists exactly its two titles.
            LocalBackend.await(() -> titles.getAdapter() != null && titles.getAdapter().getItemCount() == 2);
        }
    }

    /** Pulling the page down loads the rows again; the featured pager snaps and its indicator follows anew. */
    @Test
    public void pullToRefreshLoadsTheRowsAgain() throws Exception {
        try (ActivityController<BaseActivity> c = open()) {
            HomeFragment home = home(c);
            // Waits until the first load has finished, so the refresh is not mixed up with it.
            LocalBackend.await(() -> home.featuredLoaded && home.binding.loader.getVisibility() == View.GONE);
            // SwipeRefreshLayout offers no public way to fire its listener, so the test reads the
            // private mListener field by reflection and calls onRefresh just as a pull would.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.binding.swipeRefreshLayout)).onRefresh();
            // The loader shows at once, before any reply has arrived.
            assertEquals(View.VISIBLE, home.binding.loader.getVisibility());
            LocalBackend.await(() -> home.binding.loader.getVisibility() == View.GONE);
            assertNotNull(home.snapHelper);
            // There are exactly three children after the refresh; a rebuild that kept the first
            // load's children alongside the new ones would give more.
            assertEquals(3, ((ViewGroup) c.get().findViewById(R.id.indicator)).getChildCount());
        }
    }

    /** The watching history shows on the home page, newest first, under its title (DetailObserver's case 23). */
    @Test
    public void theWatchingHistoryShowsNewestFirst() throws Exception {
        // Injection happens here, earlier than in open, so the DAO can be written before the
        // activity starts; open then injects again.
        AppInitializer.inject(this);
        // Room refuses queries on the main thread by default, so the rows are written on another
        // thread, which is joined before the screen opens.
        Thread write = new Thread(() -> {
            mediaRepository.historyDao.insert(new History("10", "10", "poster.jpg", "North Line", "backdrop.jpg", null));
            mediaRepository.historyDao.insert(new History("2", "2", "poster.jpg", "Signal Lost", "backdrop.jpg", null));
        });
        write.start();
        write.join();
        try (ActivityController<BaseActivity> c = open()) {
            HomeFragment home = home(c);
            // Signal Lost was inserted last, so it comes first in the newest-first list.
            assertEquals("Signal Lost", text(home.binding.historyRecyclerView, R.id.title_text));
            assertEquals(View.VISIBLE, home.binding.historyTitle.getVisibility());
        }
    }
}
