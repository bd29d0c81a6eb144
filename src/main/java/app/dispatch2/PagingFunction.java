/*
 * Maps a key to paged-list LiveData for one of several screen owners. Each constructor records
 * which owner it wraps in kind and keeps the owner in source. For a string key, apply casts source
 * back by kind, builds a data source factory from the key and the owner's api, requires a
 * PagedList.Config, and passes both to k1.ListDataBuilder with the shared IO and main-thread
 * executors, returning its liveData. Each call builds a new factory and a new LiveData, so nothing
 * is shared between keys.
 */
package app.dispatch2;

import com.pritania.ui.viewmodels.CastersViewModel;
import com.pritania.ui.viewmodels.MovieDetailViewModel;
import com.pritania.ui.viewmodels.NetworksViewModel;

import detailsources.CastersDataSourceFactory;
import detailsources.MovieDetailDataSourceFactory;

import listing.ListingViewModel;

import networks.NetworksAdapter;

import results.ResultsViewModel;

import sources.MediaDataSourceFactory;

/**
 * One instance serves one owner for its lifetime; kind and source never change after construction.
 */
public final class PagingFunction implements androidx.arch.core.util.Function {

    // selects the mapping done by apply()
    public final int kind;

    /**
     * The owner that apply casts back by kind: one of the view models or the networks adapter.
     */
    public final Object source;

    public PagingFunction(ResultsViewModel resultsViewModel) {
        this.kind = 2;
        this.source = resultsViewModel;
    }

    public PagingFunction(CastersViewModel castersViewModel) {
        this.kind = 3;
        this.source = castersViewModel;
    }

    public PagingFunction(ListingViewModel factory) {
        this.kind = 1;
        this.source = factory;
    }

    public PagingFunction(MovieDetailViewModel movieDetailViewModel) {
        this.kind = 4;
        this.source = movieDetailViewModel;
    }

    public PagingFunction(NetworksViewModel networksViewModel) {
        // Kind 5 has no case of its own and is served by apply's default branch.
        this.kind = 5;
        this.source = networksViewModel;
    }

    public PagingFunction(NetworksAdapter networksAdapter) {
        this.kind = 6;
        this.source = networksAdapter;
    }

    @Override
    public final Object apply(Object obj) {

        switch (this.kind) {
            case 0:
                ((s1.a_2) obj).D((String) source);
                return null;
            case 1:
                String listingKey = (String) obj;
                ListingViewModel factory = (ListingViewModel) this.source;
                // A new factory per call, built from the key and the repository's api, so each key
                // gets its own data source.
                MediaDataSourceFactory listingSource = new MediaDataSourceFactory(listingKey, factory.repository.api);
                androidx.paging.PagedList.Config listingConfig = factory.pagedListConfig;
                // A null config throws IllegalArgumentException before any builder is made; kinds
                // 2, 3, 4 and the default branch make the same check.
                if (listingConfig == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                // The builder gets the IO executor twice and the main-thread executor once, the
                // arrangement every branch uses; only its liveData is returned.
                return new k1.ListDataBuilder(l.AppExecutors.IO_THREAD_EXECUTOR, null, listingSource, listingConfig, l.AppExecutors.MAIN_THREAD_EXECUTOR, l.AppExecutors.IO_THREAD_EXECUTOR).liveData;
            case 2:
                String resultsKey = (String) obj;
                ResultsViewModel resultsViewModel = (ResultsViewModel) this.source;
                MediaDataSourceFactory resultsSource = new MediaDataSourceFactory(resultsKey, resultsViewModel.repository.api);
                androidx.paging.PagedList.Config resultsConfig = resultsViewModel.pagedListConfig;
                if (resultsConfig == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                return new k1.ListDataBuilder(l.AppExecutors.IO_THREAD_EXECUTOR, null, resultsSource, resultsConfig, l.AppExecutors.MAIN_THREAD_EXECUTOR, l.AppExecutors.IO_THREAD_EXECUTOR).liveData;
            case 3:
                String castersKey = (String) obj;
                CastersViewModel castersViewModel = (CastersViewModel) this.source;
                // Casters read their api from apiService and their config from pagingConfig.
                CastersDataSourceFactory castersSource = new CastersDataSourceFactory(castersKey, castersViewModel.apiService.api);
                androidx.paging.PagedList.Config castersConfig = castersViewModel.pagingConfig;
                if (castersConfig == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                return new k1.ListDataBuilder(l.AppExecutors.IO_THREAD_EXECUTOR, null, castersSource, castersConfig, l.AppExecutors.MAIN_THREAD_EXECUTOR, l.AppExecutors.IO_THREAD_EXECUTOR).liveData;
            case 4:
                String movieKey = (String) obj;
                MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) this.source;
                // The movie factory also receives the view model's selection along with the key
                // and api.
                MovieDetailDataSourceFactory movieSource = new MovieDetailDataSourceFactory(movieKey, movieDetailViewModel.mediaRepository.api, movieDetailViewModel.selection);
                androidx.paging.PagedList.Config movieConfig = movieDetailViewModel.pagedListConfig;
                if (movieConfig == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                return new k1.ListDataBuilder(l.AppExecutors.IO_THREAD_EXECUTOR, null, movieSource, movieConfig, l.AppExecutors.MAIN_THREAD_EXECUTOR, l.AppExecutors.IO_THREAD_EXECUTOR).liveData;
            case 6:
                // A tapped network's titles, paged from the network row's repository.
                NetworksAdapter networksAdapter = (NetworksAdapter) this.source;
                // Here the adapter supplies both the repository api and the config.
                MediaDataSourceFactory networkTitles = new MediaDataSourceFactory((String) obj, networksAdapter.mediaRepository.api);
                return new k1.ListDataBuilder(l.AppExecutors.IO_THREAD_EXECUTOR, null, networkTitles, networksAdapter.pagedListConfig, l.AppExecutors.MAIN_THREAD_EXECUTOR, l.AppExecutors.IO_THREAD_EXECUTOR).liveData;
            default:
                // Reached for kind 5, the networks view model, and for any other unmatched kind.
                String networksKey = (String) obj;
                NetworksViewModel networksViewModel = (NetworksViewModel) this.source;
                MediaDataSourceFactory networksSource = new MediaDataSourceFactory(networksKey, networksViewModel.repository.api);
                androidx.paging.PagedList.Config networksConfig = networksViewModel.pagedListConfig;
                if (networksConfig == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                return new k1.ListDataBuilder(l.AppExecutors.IO_THREAD_EXECUTOR, null, networksSource, networksConfig, l.AppExecutors.MAIN_THREAD_EXECUTOR, l.AppExecutors.IO_THREAD_EXECUTOR).liveData;
        }

    }
}
