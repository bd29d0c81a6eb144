/*
 * View model for the movie details screen, built from an injected repository, player settings and
 * ads manager. loadMovie runs the repository's movie request on the io scheduler and wraps it with
 * SchedulerUtils.applySchedulers. Its result goes to movieLiveData and its errors to
 * MovieDetailErrorHandler, while saveHistory writes a History row on io. Every subscription joins
 * one CompositeDisposable that onCleared clears, so no request outlives the view model.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.media.Resume;
import com.pritania.data.model.report.Report;

import app.ads.click.LifecycleStateFactory;
import app.ads.click.SchedulerUtils;
import app.callbacks.MovieDetailErrorHandler;
import cast.CastMediaInfo;
import config.PlayerSettings;
import credits.CreditsResponse;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import managers.AdsManager;
import repository.MediaHelperData;

/**
 * ViewModel of the movie details screen: loads the movie by id from the backend and holds what the
 * screen observes (related titles, credits, resume point), and saves the watch history.
 */
public class MovieDetailViewModel extends ViewModel {

    // Rx
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    // The movie details
    public final MutableLiveData<Media> movieLiveData = new MutableLiveData<>();
    // Related titles, credits and the resume point, filled by the screen's observer
    public final MutableLiveData<CastMediaInfo> mediaInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<CreditsResponse> mediaSourceLiveData = new MutableLiveData<>();
    public final MutableLiveData<Resume> resumeLiveData = new MutableLiveData<>();
    // The answer to a report of the movie
    public final MutableLiveData<Report> reportLiveData = new MutableLiveData<>();

    // API
    public final MediaHelperData mediaRepository;
    public final PlayerSettings tokenManager;
    public final AdsManager settingsManager;

    public MovieDetailViewModel(MediaHelperData mediaRepository, PlayerSettings tokenManager, AdsManager settingsManager) {
        this.mediaRepository = mediaRepository;
        this.tokenManager = tokenManager;
        this.settingsManager = settingsManager;
    }

    public static void handleError(MovieDetailViewModel model, Throwable e) {
        // Errors are only logged and no LiveData changes, so the screen keeps its last state; the
        // model argument is not read.
        Logger.log("In onError()%s", e.getMessage());
    }

    /**
     * API Call to retrieve the movie details
     *
     * @param movieId ID of selected movie
     */
    public void loadMovie(String movieId) {
        // Adding the subscription to compositeDisposable lets onCleared cancel a request that is
        // still running.
        compositeDisposable.add(SchedulerUtils.applySchedulers(mediaRepository.getMovie(movieId)
                .subscribeOn(Schedulers.io()))
                .subscribe(LifecycleStateFactory.createStateProvider(movieLiveData, movieLiveData, 0),
                        new MovieDetailErrorHandler(this, 0)));
    }

    /**
     * Saves the history entry in the local database, off the main thread.
     */
    public void saveHistory(History history) {
        // Completable.fromAction runs the insert only when subscribed, and subscribeOn moves it
        // onto an io thread, keeping database work off the main thread.
        compositeDisposable.add(Completable.fromAction(() -> mediaRepository.historyDao.insert(history))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, e -> handleError(this, e)));
    }

    @Override public void onCleared() {
        super.onCleared();
        // clear disposes every tracked subscription but, unlike dispose, leaves the container
        // usable.
        compositeDisposable.clear();
    }

    /** The kind of titles ("movies", "series", "animes") a genre's paged list of this screen shows. */
    public String selection = "movies";
    /** The paging config of that list (PagingFunction). */
    public final androidx.paging.PagedList.Config pagedListConfig = new androidx.paging.PagedList.Config.Builder()
            .setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).build();
}
