/*
 * Turns a genre string into a LiveData of paged results for StreamingGenresViewModel, choosing the
 * data-source factory by kind and building a new one on each call. Both kinds read the same
 * pagedListConfig and repository api, load pages on the IO executor and report on the main-thread
 * executor.
 */
package app.callbacks;

import com.pritania.ui.viewmodels.StreamingGenresViewModel;

import java.util.concurrent.Executor;

import datasource.StreamingGenreFactory;
import repository.MediaHelperData;
import streaming.StreamingListFactory;

public final class StreamingGenresPagedListFunction implements androidx.arch.core.util.Function {
    /**
     * 0 picks StreamingGenreFactory; every other value picks StreamingListFactory.
     */
    public final int kind;
    /**
     * Read on every apply, so config or repository changes made later apply to the next genre.
     */
    public final StreamingGenresViewModel viewModel;

    public StreamingGenresPagedListFunction(StreamingGenresViewModel streamingGenresViewModel, int kind) {
        this.kind = kind;
        this.viewModel = streamingGenresViewModel;
    }

    @Override // n.a_2
    public final Object apply(Object obj) {
        int currentKind = this.kind;
        StreamingGenresViewModel streamingGenresViewModel = this.viewModel;
        switch (currentKind) {
            case 0: {
                // The input must be a String or the cast throws; a null genre passes through to
                // the factory.
                String genre = (String) obj;
                MediaHelperData mediaHelperData = streamingGenresViewModel.repository;
                StreamingGenreFactory factory = new StreamingGenreFactory(genre, mediaHelperData.api);
                androidx.paging.PagedList.Config config = streamingGenresViewModel.pagedListConfig;
                // A null pagedListConfig on the view model makes every call throw
                // IllegalArgumentException before the builder is made.
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor notifyExecutor = l.AppExecutors.MAIN_THREAD_EXECUTOR;
                Executor backgroundExecutor = l.AppExecutors.IO_THREAD_EXECUTOR;
                // The IO executor is passed twice and the main executor once; the second argument
                // is null.
                k1.ListDataBuilder pagedListSource = new k1.ListDataBuilder(backgroundExecutor, null, factory, config, notifyExecutor, backgroundExecutor);
                return pagedListSource.liveData;
            }
            // Any kind but 0, negative values included, comes here.
            default: {
                String genre = (String) obj;
                MediaHelperData mediaHelperData = streamingGenresViewModel.repository;
                StreamingListFactory factory = new StreamingListFactory(genre, mediaHelperData.api);
                androidx.paging.PagedList.Config config = streamingGenresViewModel.pagedListConfig;
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor notifyExecutor = l.AppExecutors.MAIN_THREAD_EXECUTOR;
                Executor backgroundExecutor = l.AppExecutors.IO_THREAD_EXECUTOR;
                k1.ListDataBuilder pagedListSource = new k1.ListDataBuilder(backgroundExecutor, null, factory, config, notifyExecutor, backgroundExecutor);
                return pagedListSource.liveData;
            }
        }
    }
}
