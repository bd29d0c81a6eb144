/*
 * Opens the main screen against a backend fixture with more titles than fit on one page, taps the
 * popular row's see-all control, and checks the dialog's heading and its paged grid.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;

import com.pritania.R;
import com.pritania.ui.base.BaseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.LocalBackend;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

/** The home rows' "see all" dialogs (HomeClickListener), over a backend with more titles than a page. */
@RunWith(RobolectricTestRunner.class)
public class HomeClickListenerTest {
    /**
     * Uses a separate fixture file so that the popular list spans more than one page.
     */
    @Rule
    public LocalBackend backend = new LocalBackend(new File("src/test/resources/backend/see-all.json"));
    public AdsManager settingsManager;

    /** The popular row's "see all" lists the row's titles in a grid, page after page as its cards are bound. */
    @Test
    public void aSeeAllListsTheRowsTitlesAndLoadsTheNextPageOnScroll() throws Exception {
        // Injection runs first so that settingsManager is set when the settings are saved.
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
        try (ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class).setup()) {
            // popular_more is the row's see-all control, and the dialog it opens is read as the
            // latest dialog.
            c.get().findViewById(R.id.popular_more).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Most Popular", ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
            RecyclerView list = dialog.findViewById(R.id.rv_movies_genres);
            // the grid binds the first page's cards, which asks for the titles after them: the next page
            LocalBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 14);
            // getCurrentList holds the items loaded so far, from both pages.
            PagedList titles = ((PagedListAdapter) list.getAdapter()).getCurrentList();
            // The list runs from Movie 14 down to Movie 1, so the second page is appended after
            // the first in the same order and nothing is duplicated.
            assertEquals("Movie 14", ((Media) titles.get(0)).getTitle());
            assertEquals("Movie 1", ((Media) titles.get(13)).getTitle());
            // The first card on screen shows the first item, so the bound views match the data.
            assertEquals("Movie 14", ((TextView) list.getChildAt(0).findViewById(R.id.title_text)).getText().toString());
        }
    }

}
