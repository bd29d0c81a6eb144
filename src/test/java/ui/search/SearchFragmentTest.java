package ui.search;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.pritania.R;
import com.pritania.ui.base.BaseActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import auth.AuthResponse;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public PlayerSettings tokenManager;
    public AdsManager settingsManager;

    @Before
    public void storedLogin() {
        AppInitializer.inject(this);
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
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            SearchFragment search = open(c.get());
            search.binding.searchInput.setText("er");
            LocalBackend.await(() -> search.binding.resultsList.getChildCount() == 2);
            assertEquals("Results(2)", search.binding.resultsTitle.getText().toString());
            assertEquals("Paper Kings", titleAt(search, 0));
            assertEquals("Lantern Keeper", titleAt(search, 1));
            assertEquals(View.GONE, search.binding.emptyView.getVisibility());
        }
    }

    /** A reply with no titles ends the progress and shows only the empty view. */
    @Test
    public void aQueryMatchingNothingShowsTheEmptyView() throws InterruptedException {
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            SearchFragment search = open(c.get());
            search.binding.searchInput.setText("zzz");
            LocalBackend.await(() -> search.binding.emptyView.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, search.binding.resultsList.getVisibility());
            assertEquals(View.GONE, search.binding.resultsLayout.getVisibility());
            assertEquals(View.GONE, search.binding.progressBar.getVisibility());
        }
    }

    /** Hosts the search page in the main screen's container, once its suggested titles are in. */
    private static SearchFragment open(BaseActivity activity) throws InterruptedException {
        SearchFragment search = new SearchFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, search).commitNow();
        LocalBackend.await(() -> search.viewModel.results.getValue() != null);
        return search;
    }

    private static String titleAt(SearchFragment search, int position) {
        View row = search.binding.resultsList.getChildAt(position);
        return ((TextView) row.findViewById(R.id.title_text)).getText().toString();
    }
}
