/*
 * Maps a genre string to a LiveData of paged results, with kind picking which data-source factory
 * fetches pages through the view model's repository api. Each call builds a new factory and a new
 * ListDataBuilder, so every genre yields a fresh LiveData rather than reusing the previous one.
 * Page work runs on the IO executor and results are reported on the main-thread executor. Kind 0
 * reads genresPagedListConfig and every other kind reads pagedListConfig; a null config in the
 * chosen field throws before any builder is made.
 */
package app.callbacks;

import com.pritania.ui.viewmodels.GenresViewModel;

import java.util.concurrent.Executor;

import datasource.GenreAnimesFactory;
import datasource.GenreListFactory;
import datasource.GenreMoviesFactory;
import datasource.GenreSeriesFactory;
import repository.MediaHelperData;

public final class GenresPagedListFunction implements androidx.arch.core.util.Function {
    /**
     * 0, 1 and 2 pick the list, movies and series factories; any other value picks the animes
     * factory.
     */
    public final int kind;
    /**
     * Holds the repository and the paging configs; these are read on every apply, so later changes
     * to them take effect on the next genre.
     */
    public final GenresViewModel viewModel;

    public GenresPagedListFunction(GenresViewModel genresViewModel, int kind) {
        this.kind = kind;
        this.viewModel = genresViewModel;
    }

    @Override // n.a_2
    public final Object apply(Object obj) {
        int currentKind = this.kind;
        GenresViewModel genresViewModel = this.viewModel;
        switch (currentKind) {
            case 0: {
                // The input must be a String, or this cast throws ClassCastException; a null genre
                // is passed to the factory unchecked.
                String genre = (String) obj;
                MediaHelperData mediaHelperData = genresViewModel.repository;
                GenreListFactory factory = new GenreListFactory(genre, mediaHelperData.api);
                androidx.paging.PagedList.Config config = genresViewModel.genresPagedListConfig;
                // The config must be set on the view model before the first genre arrives, or
                // apply throws IllegalArgumentException.
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor notifyExecutor = l.AppExecutors.MAIN_THREAD_EXECUTOR;
                Executor backgroundExecutor = l.AppExecutors.IO_THREAD_EXECUTOR;
                // The IO executor fills two argument slots and the main executor one; the second
                // argument is left null.
                k1.ListDataBuilder pagedListSource = new k1.ListDataBuilder(backgroundExecutor, null, factory, config, notifyExecutor, backgroundExecutor);
                // Returns the built LiveData, not the builder.
                return pagedListSource.liveData;
            }
            case 1: {
                String genre = (String) obj;
                MediaHelperData mediaHelperData = genresViewModel.repository;
                GenreMoviesFactory factory = new GenreMoviesFactory(genre, mediaHelperData.api);
                // Unlike case 0, the movie, series and animes cases share pagedListConfig.
                androidx.paging.PagedList.Config config = genresViewModel.pagedListConfig;
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor notifyExecutor = l.AppExecutors.MAIN_THREAD_EXECUTOR;
                Executor backgroundExecutor = l.AppExecutors.IO_THREAD_EXECUTOR;
                k1.ListDataBuilder pagedListSource = new k1.ListDataBuilder(backgroundExecutor, null, factory, config, notifyExecutor, backgroundExecutor);
                return pagedListSource.liveData;
            }
            case 2: {
                String genre = (String) obj;
                MediaHelperData mediaHelperData = genresViewModel.repository;
                GenreSeriesFactory factory = new GenreSeriesFactory(genre, mediaHelperData.api);
                androidx.paging.PagedList.Config config = genresViewModel.pagedListConfig;
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor notifyExecutor = l.AppExecutors.MAIN_THREAD_EXECUTOR;
                Executor backgroundExecutor = l.AppExecutors.IO_THREAD_EXECUTOR;
                k1.ListDataBuilder pagedListSource = new k1.ListDataBuilder(backgroundExecutor, null, factory, config, notifyExecutor, backgroundExecutor);
                return pagedListSource.liveData;
            }
            default: {
                String genre = (String) obj;
                MediaHelperData mediaHelperData = genresViewModel.repository;
                GenreAnimesFactory factory = new GenreAnimesFactory(genre, mediaHelperData.api);
                androidx.paging.PagedList.Config config = genresViewModel.pagedListConfig;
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
