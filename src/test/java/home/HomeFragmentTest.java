/*
 * Checks the browse page of the main screen with a stored access token and settings that turn on
 * the networks tab. After the browse item is tapped and the main looper is idled, the fragment
 * container must hold a HomeFragment whose tab layout has three tabs, Movies first and Networks
 * third. The test then waits for the pager's first page to fill, checks the movies adapter's count
 * and first title, and taps that title. It confirms the details screen is the next started
 * activity.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.listeners.GenreAdapter;
import auth.AuthResponse;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public PlayerSettings tokenManager;
    public AdsManager settingsManager;

    /** The Browse item opens the tabs; the movies tab lists the backend's movies, three a row, and a tapped one opens. */
    @Test
    public void theBrowseItemOpensTheTabsAndTheMoviesTabListsTheMovies() throws InterruptedException {
        AuthResponse stored = new AuthResponse();
        stored.accessToken = "stored";
        // Fills tokenManager and settingsManager; without it both stay null and the two saves
        // below throw.
        AppInitializer.inject(this);
        tokenManager.saveToken(stored);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        // With networksTab set to 1 there are three tabs, with Networks at index 2, as asserted
        // below.
        settings.networksTab = 1;
        settingsManager.saveSettings(settings);
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            c.get().findViewById(R.id.navigation_browse).performClick();
            // Runs the fragment transaction queued by the click, so the container lookup sees the
            // new fragment.
            ShadowLooper.idleMainLooper();
            assertTrue(c.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
            TabLayout tabs = c.get().findViewById(R.id.tab_layout);
            assertEquals(3, tabs.getTabCount());
            assertEquals("Movies", tabs.getTabAt(0).getText().toString());
            assertEquals("Networks", tabs.getTabAt(2).getText().toString());
            ViewPager2 pager = c.get().findViewById(R.id.view_pager);
            // ViewPager2 keeps its pages in an internal RecyclerView, its first child; each page
            // here is another RecyclerView.
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            // The outer list gets a page before that page gets items, so both counts are awaited.
            LocalBackend.await(() -> pages.getChildCount() > 0 && ((RecyclerView) pages.getChildAt(0)).getChildCount() > 0);
            RecyclerView movies = (RecyclerView) pages.getChildAt(0);
            // The count comes from the adapter rather than the shown children, so titles not yet
            // laid out still count.
            assertEquals(4, movies.getAdapter().getItemCount());
            assertEquals("The Long Harbour", ((Media) ((GenreAdapter) movies.getAdapter()).getCurrentList().get(0)).getTitle());
            // a tapped title opens its details screen
            movies.getChildAt(0).performClick();
            // Robolectric records started activities instead of launching them, so the shadow
            // hands back the intent the tap produced.
            assertEquals(MovieDetailsActivity.class.getName(), Shadows.shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
