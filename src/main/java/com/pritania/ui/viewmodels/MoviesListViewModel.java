package com.pritania.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import app.callbacks.StreamingGenresPagedListFunction;
import repository.MediaHelperData;

/**
 * The list behind a row of the home page (popular movies, latest series, trending...) for its
 * "see all" dialog: the dialog sets the type, and the paged list follows it.
 */
public class MoviesListViewModel extends StreamingGenresViewModel {
    private final LiveData<PagedList> pagedList = Transformations.switchMap(type,
            (kotlin.jvm.functions.Function1) new StreamingGenresPagedListFunction(this, 0)::apply);

    public MoviesListViewModel(MediaHelperData repository) {
        super(repository);
    }

    public LiveData<PagedList> getPagedList() {
        return pagedList;
    }
}
