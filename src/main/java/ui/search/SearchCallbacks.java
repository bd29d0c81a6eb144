/*
 * Serves the search fragment's Rx chain in two roles. As a Function, apply turns each query string
 * into the repository API's searchById call, using the search filter's apiToken and subscribed on
 * the io scheduler. As a Consumer, kind 1 takes a CastMediaInfo and switches between the results
 * and the empty view, feeding the adapter when items exist. Every other kind treats the value as a
 * Throwable, passes it to each Logger handler and shows the empty view.
 */
package ui.search;

import com.pritania.R;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import logging.Logger;
import cast.CastMediaInfo;
import io.reactivex.schedulers.Schedulers;

public final class SearchCallbacks implements Consumer, Function {
    public final int kind;
    public final SearchFragment fragment;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                CastMediaInfo searchResponse = (CastMediaInfo) obj;
                // The clear button is shown for every result, empty or not.
                this.fragment.binding.clearButton.setVisibility(0);
                // A null or empty item list hides progress, results, suggestions, recent and the
                // list, leaving only the empty view; 8 is View.GONE and 0 is View.VISIBLE.
                if (searchResponse.getItems() == null || searchResponse.getItems().isEmpty()) {
                    this.fragment.binding.progressBar.setVisibility(8);
                    this.fragment.binding.resultsLayout.setVisibility(8);
                    this.fragment.binding.suggestionsLayout.setVisibility(8);
                    this.fragment.binding.recentLayout.setVisibility(8);
                    this.fragment.binding.resultsList.setVisibility(8);
                    this.fragment.binding.emptyView.setVisibility(0);
                    return;
                }
                // With 12 items the title reads the search_results string followed by "(12)".
                this.fragment.binding.resultsTitle.setText(this.fragment.getString(R.string.search_results) + "(" + searchResponse.getItems().size() + ")");
                // Kept on the fragment so SearchTextWatcher can clear it when the field is
                // emptied.
                this.fragment.mediaList = searchResponse.getItems();
                this.fragment.binding.progressBar.setVisibility(8);
                this.fragment.binding.resultsLayout.setVisibility(0);
                this.fragment.binding.suggestionsLayout.setVisibility(8);
                this.fragment.binding.recentLayout.setVisibility(8);
                this.fragment.binding.resultsList.setVisibility(0);
                this.fragment.binding.resultsHeader.setVisibility(0);
                this.fragment.adapter.setData(searchResponse.getItems(), this.fragment.requireActivity(), this.fragment.searchFilter, this.fragment.connectivityMonitor, this.fragment.searchObservable, this.fragment.subscriberFactory, this.fragment.imageLoader);
                this.fragment.binding.emptyView.setVisibility(8);
                return;
            default:
                Throwable th = (Throwable) obj;
                int i = SearchFragment.DEFAULT_INDEX;
                // Every registered handler receives the same throwable.
                for (Logger.Handler plant : Logger.handlers) {
                    plant.logError(th);
                }
                this.fragment.binding.emptyView.setVisibility(0);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        SearchFragment searchFragment = this.fragment;
        String searchQuery = (String) obj;
        // subscribeOn moves the subscription, and with it the request's work, onto the io
        // scheduler.
        return searchFragment.viewModel.repository.api.searchById(searchQuery, searchFragment.searchFilter.getSettings().apiToken).subscribeOn(Schedulers.io());
    }

    public SearchCallbacks(SearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
