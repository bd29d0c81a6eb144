/*
 * Drives the search page inside a real BaseActivity under Robolectric, with a LocalBackend rule
 * serving the requests and a signed-in account saved before each test. open hosts a fresh
 * SearchFragment in the activity's fragment container and waits for its first results. Each test
 * then types into the search input, polls with LocalBackend.await until the views settle, and
 * reads them through the fragment's binding. tapFirstHit goes one step further: it taps the single
 * hit and returns the Intent the activity started, which the tests check for the target screen and
 * for the Media extra named movie.
 */
package ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;
import com.pritania.ui.vallevo.ValleVoActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import auth.AuthResponse;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import io.reactivex.plugins.RxJavaPlugins;
import managers.AdsManager;
import settings.SettingsResponse;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    /**
     * These fields are null until AppInitializer.inject(this) runs at the start of storedLogin, so
     * nothing may use them before that call.
     */
    public PlayerSettings tokenManager;
    public AdsManager settingsManager;

    @Before
    public void storedLogin() {
        AppInitializer.inject(this);
        // Settings carrying the API token are saved first, then an access token is stored for the
        // account, so each test starts signed in.
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
        AuthResponse stored = new AuthResponse();
        stored.accessToken = "stored";
        tokenManager.saveToken(stored);
    }

    /** The typed text goes to the backend's search once typing rests (700 ms debounce): titles holding "er". */
    @Test
    public void typingAQueryListsTheMatchingTitles() throws InterruptedException {
        // Closing the controller when the block ends tears the activity down, so one test's screen
        // never outlives it.
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            SearchFragment search = open(c.get());
            search.binding.searchInput.setText("er");
            // The check is polled rather than asserted at once, because rows appear only after the
            // debounce and the backend's reply.
            LocalBackend.await(() -> search.binding.resultsList.getChildCount() == 2);
            // The heading carries the hit count in brackets, here 2.
            assertEquals("Results(2)", search.binding.resultsTitle.getText().toString());
            assertEquals("Paper Kings", titleAt(search, 0));
            assertEquals("Lantern Keeper", titleAt(search, 1));
            // With hits present, the empty view stays hidden.
            assertEquals(View.GONE, search.binding.emptyView.getVisibility());
        }
    }

    /**
     * The user types a query and leaves the screen before the reply comes: the late reply crashes
     * nothing (errors RxJava cannot deliver would end the app on a device, so they are kept here).
     */
    @Test
    public void leavingTheScreenWhileASearchIsInFlightCrashesNothing() throws InterruptedException {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this handler instead of the default one, so a
        // late reply failing after the screen is gone shows up in crashes. The finally block
        // restores the default handler for the other tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // No try-with-resources here, because the test destroys the activity itself while the
            // search is still pending.
            ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup();
            open(c.get()).binding.searchInput.setText("er");
            // The screen goes through pause, stop and destroy right after typing, before the
            // debounced search can answer.
            c.pause().stop().destroy();
            // Two seconds is well past the 700 ms debounce plus a reply from the local backend.
            // Idling the main looper afterwards then runs anything the late reply posted to the
            // main thread.
            Thread.sleep(2000);
            ShadowLooper.idleMainLooper();
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    /** A reply with no titles ends the progress and shows only the empty view. */
    @Test
    public void aQueryMatchingNothingShowsTheEmptyView() throws InterruptedException {
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            SearchFragment search = open(c.get());
            // "zzz" is expected to match no title, so the reply carries an empty list.
            search.binding.searchInput.setText("zzz");
            LocalBackend.await(() -> search.binding.emptyView.getVisibility() == View.VISIBLE);
            // With no hits, the list, its surrounding layout and the progress bar are all gone,
            // and only the empty view is visible.
            assertEquals(View.GONE, search.binding.resultsList.getVisibility());
            assertEquals(View.GONE, search.binding.resultsLayout.getVisibility());
            assertEquals(View.GONE, search.binding.progressBar.getVisibility());
        }
    }

    /** A tapped serie hit opens the series screen with the serie's details. */
    @Test
    public void aSerieHitOpensTheSeriesScreen() throws InterruptedException {
        Intent opened = tapFirstHit("North");
        assertEquals(ValleVoActivity.class.getName(), opened.getComponent().getClassName());
        // Every kind of hit passes its details under the extra key "movie"; series are checked by
        // name, movies by title.
        assertEquals("North Line", ((Media) opened.getParcelableExtra("movie")).getName());
    }

    /** A tapped movie hit opens the movie screen, a live-stream hit the live-stream screen, each with its details. */
    @Test
    public void movieAndLiveStreamHitsOpenTheirDetailsScreens() throws InterruptedException {
        Intent movie = tapFirstHit("Harbour");
        assertEquals(MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("The Long Harbour", ((Media) movie.getParcelableExtra("movie")).getTitle());
        // Each call builds and closes its own activity, so the second search starts from a fresh
        // screen.
        Intent stream = tapFirstHit("News");
        assertEquals(StreamingetailsActivity.class.getName(), stream.getComponent().getClassName());
        assertEquals("30", ((Media) stream.getParcelableExtra("movie")).getId());
    }

    /**
     * A tapped anime hit opens the anime screen; the title is premium, and there a free account's tap
     * on an episode asks for premium.
     */
    @Test
    public void aPremiumAnimeHitOpensTheAnimeScreenWhereAFreeAccountMeetsTheGate() throws InterruptedException {
        Intent opened = tapFirstHit("Lantern");
        assertEquals(AnimeDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The intent taken from the search screen starts the anime screen directly, with the same
        // extras.
        try (ActivityController<AnimeDetailsActivity> c = Robolectric.buildActivity(AnimeDetailsActivity.class, opened).setup()) {
            AnimeDetailsActivity screen = c.get();
            // The anime screen loads its episodes on its own, so the test waits for the single
            // episode row before tapping it.
            LocalBackend.await(() -> screen.binding.recyclerViewEpisodes.getChildCount() == 1);
            screen.binding.recyclerViewEpisodes.getChildAt(0).findViewById(R.id.title).performClick();
            // A free account's tap on the premium title's episode shows this toast rather than
            // starting playback.
            assertEquals("This content is for premium members only", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Searches the text, taps the first hit and hands back the screen it started. */
    private static Intent tapFirstHit(String text) throws InterruptedException {
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            SearchFragment search = open(c.get());
            search.binding.searchInput.setText(text);
            // Exactly one row is awaited, so each text passed in must match a single title.
            LocalBackend.await(() -> search.binding.resultsList.getChildCount() == 1);
            search.binding.resultsList.getChildAt(0).performClick();
            // peekNextStartedActivity only looks without taking the intent, which lets the wait
            // repeat; getNextStartedActivity then takes it.
            LocalBackend.await(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
            return shadowOf(c.get()).getNextStartedActivity();
        }
    }

    /** Hosts the search page in the main screen's container, once its suggested titles are in. */
    private static SearchFragment open(BaseActivity activity) throws InterruptedException {
        SearchFragment search = new SearchFragment();
        // commitNow runs the transaction at once, so the fragment's view and binding exist when
        // open returns.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, search).commitNow();
        // Waiting for the first results keeps the page's initial load from racing the text the
        // test types next.
        LocalBackend.await(() -> search.viewModel.results.getValue() != null);
        return search;
    }

    private static String titleAt(SearchFragment search, int position) {
        View row = search.binding.resultsList.getChildAt(position);
        // The title is read from the row's title_text view, at the position in the list as laid
        // out.
        return ((TextView) row.findViewById(R.id.title_text)).getText().toString();
    }
}
