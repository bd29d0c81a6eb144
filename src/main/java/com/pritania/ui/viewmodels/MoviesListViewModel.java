/*
 * Backs the home page's "see all" dialog with a paged list derived from the inherited type
 * LiveData. switchMap runs StreamingGenresPagedListFunction again whenever type changes and drops
 * the previous list. clearHistory empties the local history on io and is tracked in disposables,
 * which onCleared clears.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import app.callbacks.CleanupRunnable;
import app.callbacks.StreamingGenresPagedListFunction;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repository.MediaHelperData;

/**
 * The list behind a row of the home page (popular movies, latest series, trending...) for its
 * "see all" dialog: the dialog sets the type, and the paged list follows it.
 */
public class MoviesListViewModel extends StreamingGenresViewModel {
    /**
     * Field initializers run after the StreamingGenresViewModel constructor, so type already
     * exists here; nothing is built until the returned LiveData has an active observer.
     */
    private final LiveData<PagedList> pagedList = Transformations.switchMap(type,
            (kotlin.jvm.functions.Function1) new StreamingGenresPagedListFunction(this, 0)::apply);

    public MoviesListViewModel(MediaHelperData repository) {
        super(repository);
    }

    public LiveData<PagedList> getPagedList() {
        return pagedList;
    }

    /** The background work started here, ended with the view model. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** Empties the watch history (the local history table) off the main thread. */
    public void clearHistory() {
        // The cleanup runs only when subscribed, on an io thread, and its disposable is tracked so
        // onCleared can cancel it.
        disposables.add(Completable.fromAction(new CleanupRunnable(repository, 1)).subscribeOn(Schedulers.io()).subscribe());
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
