/*
 * Fetches the app settings for a given code and publishes them through the settings LiveData. Each
 * request is added to one CompositeDisposable, and onCleared empties it, so no request outlives
 * the ViewModel.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ads.click.SchedulerUtils;
import app.callbacks.SettingsErrorHandler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import repository.MediaHelperData;
import settings.SettingsResponse;

/**
 * ViewModel to load the app's settings from the backend
 */
public class SettingsViewModel extends ViewModel {

    // API
    public final MediaHelperData repository;

    // Rx
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set with postValue, which LiveData accepts from any thread; it stays empty until a load
     * succeeds.
     */
    public final MutableLiveData<SettingsResponse> settings = new MutableLiveData<>();

    public SettingsViewModel(MediaHelperData repository) {
        this.repository = repository;
    }

    public static void handleError(SettingsViewModel model, Throwable e) {
        Logger.log("In onError()%s", e.getMessage());
    }

    /**
     * Loads the settings of the given API code and posts them into settings.
     */
    public void loadSettings(String code) {
        // The success path casts each emitted value to SettingsResponse before posting it; errors
        // go to SettingsErrorHandler and do not reach settings through this callback.
        disposables.add(SchedulerUtils.applySchedulers(repository.api.fetchSettings(code)
                .subscribeOn(Schedulers.io()))
                .subscribe(value -> settings.postValue((SettingsResponse) value), new SettingsErrorHandler(this, 0)));
    }

    @Override public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
