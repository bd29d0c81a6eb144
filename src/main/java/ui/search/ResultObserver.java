/*
 * LiveData observer that passes each CastMediaInfo's items to the search fragment's adapter,
 * together with the fragment's context, search filter, connectivity monitor, search observable,
 * subscriber factory and image loader.
 */
package ui.search;

import androidx.lifecycle.Observer;

import cast.CastMediaInfo;

public final class ResultObserver implements Observer {
    public final int kind;
    public final SearchFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // Both branches run the same setData call, so kind does not change what an update does.
        switch (this.kind) {
            case 0:
                CastMediaInfo castMediaInfo = (CastMediaInfo) obj;
                this.fragment.adapter.setData(castMediaInfo.getItems(), this.fragment.getContext(), this.fragment.searchFilter, this.fragment.connectivityMonitor, this.fragment.searchObservable, this.fragment.subscriberFactory, this.fragment.imageLoader);
                return;
            default:
                CastMediaInfo castMediaInfo2 = (CastMediaInfo) obj;
                this.fragment.adapter.setData(castMediaInfo2.getItems(), this.fragment.getContext(), this.fragment.searchFilter, this.fragment.connectivityMonitor, this.fragment.searchObservable, this.fragment.subscriberFactory, this.fragment.imageLoader);
                return;
        }
    }

    public ResultObserver(SearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
