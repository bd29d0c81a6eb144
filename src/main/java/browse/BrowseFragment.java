/*
 * Both fields are public and never set here, so they are null until something assigns them.
 * Callers must check them or wait until the page is set up.
 */
package browse;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pritania.ui.viewmodels.SearchViewModel;

/**
 * The browse page as app.ads.click.ActionClickListener (kind 11) knows it: its list reloads from
 * the view model, and its reload button.
 */
public class BrowseFragment extends Fragment {
    public SearchViewModel viewModel;
    public Binding binding;

    /** The page's views that its reload reaches. */
    public static class Binding {
        public View reloadButton;
    }
}
