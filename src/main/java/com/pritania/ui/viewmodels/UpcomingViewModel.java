/*
 * Keeps an upcoming title's details in mediaDetails without any loader of its own. The repository
 * and settings are public so the screen can make the call and add its subscription to disposables;
 * onCleared then disposes whatever was added.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pritania.data.model.upcoming.Upcoming;

import io.reactivex.disposables.CompositeDisposable;

import logging.Logger;
import managers.AdsManager;
import repository.MediaHelperData;

/**
 * ViewModel of the upcoming title screen: holds the title's details, which the screen fetches
 * through the model's repository and settings and keeps the subscription in the model's group.
 */
public class UpcomingViewModel extends ViewModel {

    // Rx
    public final CompositeDisposable disposables = new CompositeDisposable();

    // The upcoming title's details
    public final MutableLiveData<Upcoming> mediaDetails = new MutableLiveData<>();

    // API
    public final MediaHelperData apiService;
    /**
     * Stored for the screen; nothing in this class reads it.
     */
    public final AdsManager sessionManager;

    public UpcomingViewModel(MediaHelperData apiService, AdsManager sessionManager) {
        this.apiService = apiService;
        this.sessionManager = sessionManager;
    }

    public static void handleError(UpcomingViewModel model, Throwable e) {
        // Logs only the message; the details stay as they were.
        Logger.log("In onError()%s", e.getMessage());
    }

    @Override public void onCleared() {
        super.onCleared();
        // Clearing stops the subscriptions the screen added, so no details are posted after the
        // model is gone.
        disposables.clear();
    }
}
