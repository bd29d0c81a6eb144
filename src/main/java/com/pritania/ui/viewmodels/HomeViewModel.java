/*
 * Holds the home screen's LiveData slots: one per section, plus host info, suggestions and genres.
 * It sits alongside the MediaHelperData service and the AdsManager. In this class only
 * loadSuggestions sends a request: it posts a suggestion with the API token from the session
 * settings and routes the reply into suggestions, with errors going to a HomeErrorHandler. That
 * request's observer is kept in disposables, so onCleared can cancel it.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.internal.observers.LambdaObserver;

import com.easyplex.easyplexsupportedhosts.Utils.Uti;
import com.pritania.data.model.genres.GenresByID;
import com.pritania.data.model.suggestions.Suggest;

import logging.Logger;

import app.ads.click.LifecycleStateFactory;
import app.ads.click.SchedulerUtils;

import managers.AdsManager;

import cast.CastMediaInfo;

import io.reactivex.schedulers.Schedulers;

import app.callbacks.HomeErrorHandler;
import app.callbacks.LiveDataPoster;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Action;

import repository.MediaHelperData;

import io.reactivex.internal.functions.Functions;

/**
 * ViewModel to retrieve info for home screen
 */
public class HomeViewModel extends ViewModel {

    // API
    public final MediaHelperData apiService;
    public final AdsManager sessionManager;

    // Rx
    public final CompositeDisposable disposables = new CompositeDisposable();

    // The home results
    public final MutableLiveData<CastMediaInfo> trending = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> topAiring = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> newReleases = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> popular = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> movies = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> series = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> ova = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> specials = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> featured = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> recent = new MutableLiveData<>();
    public final MutableLiveData<Uti> hostInfo =
            new MutableLiveData<>();
    public final MutableLiveData<Suggest> suggestions = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> ranked = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> seasonal = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> airing = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> completed = new MutableLiveData<>();
    public final MutableLiveData<GenresByID> genres = new MutableLiveData<>();

    public HomeViewModel(MediaHelperData apiService, AdsManager sessionManager) {
        this.apiService = apiService;
        this.sessionManager = sessionManager;
    }


    // -----------------------------------------------------------------------

    public static void logError(HomeViewModel model, Throwable e) {
        // Joins the message and the cause with " - ". String concatenation turns a null into
        // "null", so a message "timeout" with no cause is logged as "timeout - null".
        Logger.log("In onError()%s", e.getMessage() + " - " + e.getCause());
    }

    /**
     * Send suggestions
     */
    public void loadSuggestions(String email, String suggestion) {
        // The token is read from the session settings at call time and passed first, ahead of the
        // email and the suggestion text.
        Observable observable = SchedulerUtils.applySchedulers(apiService.api.sendSuggestion
                (sessionManager.getSettings().apiToken, email, suggestion
                        ).subscribeOn(Schedulers.io()));

        // call
        LiveDataPoster onNext = LifecycleStateFactory.createStateProvider(suggestions, suggestions,
                 22);
        HomeErrorHandler onError = new HomeErrorHandler(this, 16);
        Action onComplete = Functions.EMPTY_ACTION;
        // Equivalent to subscribe(onNext, onError), which builds the same LambdaObserver with
        // Functions.EMPTY_ACTION and Functions.emptyConsumer(). Building it by hand gives a
        // reference to the observer so it can be added to disposables.
        LambdaObserver observer = new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());
        observable.subscribe(observer);
        // The observer itself is the Disposable, added after subscribe returns. onCleared uses
        // clear() rather than dispose(), so later calls can still add to the container.
        disposables.add(observer);
    }

    /**
     * Clear disposables
     */
    @Override public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
