/*
 * Groups a results screen with its views and adapter as plain public holders. SearchFragment keeps
 * the Results fragment, and Results holds a Binding of the list and no-results views together with
 * the paged adapter.
 */
package search;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The paged search results that ObserverCallback's kind 4 fills (with the query it was run for): a
 * results screen (fragment) with its list, its no-results panel and its paged adapter. No file of
 * the first commit starts that kind; the search page (ui.search.SearchFragment) lists its results
 * through SearchViewModel.results.
 */
public class SearchFragment {
    public final Results fragment;

    public SearchFragment(Results fragment) {
        this.fragment = fragment;
    }

    /** The results screen. */
    public static class Results extends Fragment {
        /**
         * Both fields are null until something assigns them; nothing in this class sets either
         * one.
         */
        public Binding binding;
        public PagedListAdapter adapter;
    }

    /** The results screen's views. */
    public static class Binding {
        public RecyclerView recyclerView;
        public View noResultsLayout;
        public TextView noResultsText;
    }
}
