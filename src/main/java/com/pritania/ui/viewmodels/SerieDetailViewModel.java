/*
 * View model of the series details screen. loadSerie asks repository.api for the show with the
 * static AppSettings.apiToken, runs it on io and wraps it with SchedulerUtils.applySchedulers. The
 * Media goes to serieLiveData and errors to SerieDetailErrorHandler. removeFromWatchlist deletes a
 * Series row on io, and getResumeById reads a resume point stored on the device; subscriptions
 * share compositeDisposable, cleared in onCleared.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Series;
import com.pritania.data.model.media.Resume;
import com.pritania.data.model.report.Report;

import app.ads.click.LifecycleStateFactory;
import app.ads.click.SchedulerUtils;
import app.callbacks.SerieDetailErrorHandler;
import cast.CastMediaInfo;
import credits.CreditsResponse;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import managers.AdsManager;
import repository.MediaHelperData;
import util.AppSettings;

/**
 * ViewModel of the series details screen: loads the serie by id from the backend, with its
 * seasons and their episodes, and holds it for the screen to observe.
 */
public class SerieDetailViewModel extends ViewModel {

    // Rx
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    // The serie details
    public final MutableLiveData<Media> serieLiveData = new MutableLiveData<>();
    // Related series, credits and a report's reply, filled by the screen's observer and report dialog
    public final MutableLiveData<CastMediaInfo> relatedSeriesData = new MutableLiveData<>();
    public final MutableLiveData<CreditsResponse> castData = new MutableLiveData<>();
    public final MutableLiveData<Report> reportLiveData = new MutableLiveData<>();

    // API
    public final MediaHelperData mediaRepository;
    // The report dialog and the resume answer read the repository under this name.
    public final MediaHelperData repository;
    public final AdsManager settingsManager;

    public SerieDetailViewModel(MediaHelperData mediaRepository, AdsManager settingsManager) {
        this.mediaRepository = mediaRepository;
        // Both fields hold the same repository instance, so either name reaches the same api and
        // DAOs.
        this.repository = mediaRepository;
        this.settingsManager = settingsManager;
    }

    public static void handleError(SerieDetailViewModel model, Throwable e) {
        // Errors are only logged, and no LiveData changes.
        Logger.log("In onError()%s", e.getMessage());
    }

    /**
     * API Call to retrieve the serie details
     *
     * @param serieId ID of selected serie
     */
    public void loadSerie(String serieId) {
        // The token comes from the static AppSettings field rather than from settingsManager, and
        // the subscription is tracked so onCleared cancels it.
        compositeDisposable.add(SchedulerUtils.applySchedulers(mediaRepository.api.fetchSeriesShow(serieId, AppSettings.apiToken)
                .subscribeOn(Schedulers.io()))
                .subscribe(LifecycleStateFactory.createStateProvider(serieLiveData, serieLiveData, 0),
                        new SerieDetailErrorHandler(this, 0)));
    }

    /**
     * Takes the serie out of the local watchlist, off the main thread.
     */
    public void removeFromWatchlist(Series series) {
        // The delete runs only when subscribed, on an io thread, so database work stays off the
        // main thread.
        compositeDisposable.add(Completable.fromAction(() -> mediaRepository.seriesDao.delete(series))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, e -> handleError(this, e)));
    }

    @Override public void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }

    /** The resume point kept on the device for an episode. */
    public LiveData<Resume> getResumeById(int id) {
        // The LiveData is handed over as the repository returns it; nothing is added to
        // compositeDisposable.
        return mediaRepository.getResumeLocal(id);
    }
}
