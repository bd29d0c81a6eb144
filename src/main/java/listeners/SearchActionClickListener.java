package listeners;

import android.view.View;

import ui.search.ResultObserver;
import ui.search.SearchFragment;

/**
 * The search page's action button: resets the search to its default state (the search branch of
 * app.ads.click.ActionClickListener, whose other branches need screens not yet in the build):
 * clears the field, hides the results and states, shows the default panel and the progress bar,
 * and reloads the default results.
 */
public class SearchActionClickListener implements View.OnClickListener {
    public final SearchFragment searchFragment;

    public SearchActionClickListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onClick(View view) {
        searchFragment.binding.clearButton.setVisibility(View.GONE);
        searchFragment.binding.searchInput.setText("");
        searchFragment.binding.defaultLayout.setVisibility(View.VISIBLE);
        searchFragment.binding.resultsList.setVisibility(View.GONE);
        searchFragment.binding.progressBar.setVisibility(View.VISIBLE);
        searchFragment.binding.emptyView.setVisibility(View.GONE);
        searchFragment.binding.errorView.setVisibility(View.GONE);
        searchFragment.viewModel.refresh();
        searchFragment.viewModel.results.observe(searchFragment.getViewLifecycleOwner(), new ResultObserver(searchFragment, 0));
    }
}
