/*
 * Model of the search page. start asks repository.api for suggested content with the API token
 * from the injected settings, subscribing on io and observing on the main thread. refresh simply
 * repeats start, and each call adds one more subscription to disposables; onCleared clears them
 * all.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cast.CastMediaInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import managers.AdsManager;
import repository.MediaHelperData;

/**
 * The search page's model: the repository whose API the page searches with, and the titles the
 * page lists before a search (the backend's suggested titles).
 */
public class SearchViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<CastMediaInfo> results = new MutableLiveData<>();
    public final MediaHelperData repository;
    public final AdsManager settingsManager;

    public SearchViewModel(MediaHelperData repository, AdsManager settingsManager) {
        this.repository = repository;
        this.settingsManager = settingsManager;
    }

    /** Loads the suggested titles into results. */
    public void start() {
        // The token is read at call time, so a changed token applies from the next refresh on.
        disposables.add(repository.api.fetchSuggestedContent(settingsManager.getSettings().apiToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results::setValue, e -> Logger.log("In onError()%s", e.getMessage())));
    }

    /** Loads the suggested titles again, when the search is reset. */
    public void refresh() {
        // Each refresh starts a new request without cancelling an earlier one, so whichever
        // answers last sets results.
        start();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
