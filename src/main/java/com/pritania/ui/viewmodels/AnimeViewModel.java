/*
 * Keeps state for an anime detail screen. loadMedia asks animeRepository for one item by slug on
 * an IO thread and routes the result into media. Failures go to an AnimeErrorHandler bound to this
 * model. The request subscription is held in disposables, so onCleared can cancel whatever is
 * still running when the owner goes away.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.report.Report;

import logging.Logger;

import app.ads.click.LifecycleStateFactory;
import app.ads.click.SchedulerUtils;

import managers.AdsManager;

import cast.CastMediaInfo;

import io.reactivex.schedulers.Schedulers;

import credits.CreditsResponse;

import app.callbacks.AnimeErrorHandler;

import io.reactivex.disposables.CompositeDisposable;

import repository.AnimeRepository;
import repository.MediaHelperData;

/**
 * ViewModel to retrieve info for a media overview
 */
public class AnimeViewModel extends ViewModel {

    // Rx
    public final CompositeDisposable disposables = new CompositeDisposable();

    // The media details
    public final MutableLiveData<Media> media = new MutableLiveData<>();
    // The report
    public final MutableLiveData<Report> report = new MutableLiveData<>();
    public final MutableLiveData<CreditsResponse> castMember;
    public final MutableLiveData<CastMediaInfo> primaryMediaInfo;
    public final MutableLiveData<CastMediaInfo> secondaryMediaInfo;

    // API
    public final AnimeRepository animeRepository;
    public final MediaHelperData apiService;
    public final AdsManager sessionManager;
    // The report dialog (RewardDialogClickListener) reads the report and the repository under these names.
    public final MutableLiveData<Report> reportLiveData = report;
    /**
     * Same object as apiService, assigned in the constructor, so reads through either name reach
     * one MediaHelperData instance.
     */
    public final MediaHelperData repository;

    /**
     * AnimeViewModel_Factory calls this with its three providers' values in this order.
     */
    public AnimeViewModel(final AnimeRepository animeRepository, MediaHelperData apiService,
                          AdsManager sessionManager) {
        new MutableLiveData<>();
        castMember = new MutableLiveData<>();
        primaryMediaInfo = new MutableLiveData<>();
        secondaryMediaInfo = new MutableLiveData<>();
        this.animeRepository = animeRepository;
        this.apiService = apiService;
        // Aliasing instead of taking a second dependency keeps repository and apiService pointing
        // at the same object.
        this.repository = apiService;
        this.sessionManager = sessionManager;
    }

    // -----------------------------------------------------------------------

    public static void logError(AnimeViewModel model, Throwable e) {
        // The log line is built from e.getMessage() alone, so the exception's cause and stack
        // trace are not recorded.
        Logger.log("In onError()%s", e.getMessage());
    }

    /**
     * API Call to retrieve media details
     *
     * @param mediaSlug ID of selected media
     */
    public void loadMedia(String mediaSlug) {
        // add
        disposables.add(SchedulerUtils.applySchedulers(animeRepository.getAnime(mediaSlug)
                .subscribeOn(Schedulers.io()))
                .subscribe(LifecycleStateFactory.createStateProvider(media, media, 0),
                        new AnimeErrorHandler(this, 0))
        );
    }

    /**
     * Clear disposables
     */
    @Override public void onCleared() {
        super.onCleared();
        // clear() disposes every held subscription but leaves the container usable. A request
        // still running when the model is cleared therefore stops delivering into media.
        disposables.clear();
    }
}
