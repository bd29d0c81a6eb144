/*
 * Fetches one live stream by id with the app's API token and keeps it in streamDetail for the
 * screen; reportLiveData is never set in this class. Requests join compositeDisposable, which
 * onCleared empties, so a late response cannot reach a cleared model.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.report.Report;

import app.ads.click.LifecycleStateFactory;
import app.ads.click.SchedulerUtils;
import app.callbacks.StreamingDetailErrorHandler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import managers.AdsManager;
import repository.MediaHelperData;
import util.AppSettings;

/**
 * ViewModel of the live-stream details screen: loads the stream by id from the backend and holds
 * it, and a report's reply, for the screen to observe.
 */
public class StreamingDetailViewModel extends ViewModel {

    // Rx
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    // The stream details
    public final MutableLiveData<Media> streamDetail = new MutableLiveData<>();
    // A report's reply, filled by the screen's report dialog
    public final MutableLiveData<Report> reportLiveData = new MutableLiveData<>();

    // API
    public final MediaHelperData mediaRepository;
    /**
     * Stored for the screen; no method of this class reads it.
     */
    public final AdsManager settingsManager;

    public StreamingDetailViewModel(MediaHelperData mediaRepository, AdsManager settingsManager) {
        this.mediaRepository = mediaRepository;
        this.settingsManager = settingsManager;
    }

    /**
     * Only writes the throwable's message to the log, so a failed load leaves streamDetail as it
     * was.
     */
    public static void handleError(StreamingDetailViewModel model, Throwable e) {
        Logger.log("In onError()%s", e.getMessage());
    }

    /**
     * API Call to retrieve the stream details
     *
     * @param streamId ID of selected stream
     */
    public void loadStreamDetail(String streamId) {
        // AppSettings.apiToken is read when the call is built, so a token changed later only
        // affects the next load. The success callback is built by LifecycleStateFactory, with
        // streamDetail passed for both of its targets.
        compositeDisposable.add(SchedulerUtils.applySchedulers(mediaRepository.api.fetchStreamShow(streamId, AppSettings.apiToken)
                .subscribeOn(Schedulers.io()))
                .subscribe(LifecycleStateFactory.createStateProvider(streamDetail, streamDetail, 0),
                        new StreamingDetailErrorHandler(this, 0)));
    }

    @Override public void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
