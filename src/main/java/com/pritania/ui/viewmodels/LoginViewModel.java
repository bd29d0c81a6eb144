/*
 * Sends account requests through StreamSettingsData and exposes their outcomes as LiveData. The
 * three no-argument methods use Rx: each subscribes on an IO thread, routes the result into one
 * result LiveData and failures into a LoginErrorHandler, and is held in disposables for onCleared.
 * The two plan methods use enqueue with a callback instead and return a new LiveData per call.
 * They are not tracked in disposables, so onCleared does not cancel them.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import logging.Logger;

import app.ads.click.LifecycleStateFactory;
import app.ads.click.SchedulerUtils;

import io.reactivex.schedulers.Schedulers;

import subscription.SubscriptionInfo;
import auth.SubscriptionStatus;

import watchlist.WatchlistResponse;

import app.callbacks.LoginErrorHandler;

import io.reactivex.disposables.CompositeDisposable;

import app.network.Resource;

import z8.AddPlanCallback;
import repository.StreamSettingsData;
import z8.UpdatePaypalCallback;

/**
 * ViewModel to retrieve info for auth screen
 */
public class LoginViewModel extends ViewModel {

    // API
    public final StreamSettingsData repository;

    // Rx
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<WatchlistResponse> loginResult;
    public final MutableLiveData<WatchlistResponse> signUpResult;
    public final MutableLiveData<SubscriptionInfo> resetResult;
    /**
     * Receives the outcome of login(). resetResult takes register()'s result and logoutResult
     * takes fetchProfile()'s.
     */
    public final MutableLiveData<SubscriptionInfo> verifyResult;
    public final MutableLiveData<SubscriptionStatus> logoutResult;

    /**
     * Field initializers run before this body in textual order, including watchListResponse at the
     * end of the class. So disposables and watchListResponse already exist when the body starts.
     */
    public LoginViewModel(StreamSettingsData repository) {
        new MutableLiveData<>();
        loginResult = new MutableLiveData<>();
        signUpResult = new MutableLiveData<>();
        resetResult = new MutableLiveData<>();
        verifyResult = new MutableLiveData<>();
        new MutableLiveData<>();
        logoutResult = new MutableLiveData<>();
        this.repository = repository;
    }


    // -----------------------------------------------------------------------

    public static void logError(LoginViewModel model, Throwable e) {
        Logger.log("In onError()%s", e.getMessage());
    }

    /**
     * Takes no credentials. It requests getSubscriptionInfo from the repository and routes the
     * result to verifyResult.
     */
    public void login() {

        // call
        disposables.add(SchedulerUtils.applySchedulers(repository.getSubscriptionInfo().subscribeOn(Schedulers.io()))
                .subscribe(
                        LifecycleStateFactory.createStateProvider(verifyResult,
                                verifyResult, 28),
                        new LoginErrorHandler(this, 5))
        );
    }

    /**
     * Calls fetchUser on the repository's api and routes the result to resetResult.
     */
    public void register() {

        // call
        disposables.add(SchedulerUtils.applySchedulers(repository.api.fetchUser()
                .subscribeOn(Schedulers.io()))
                .subscribe(
                        LifecycleStateFactory.createStateProvider(resetResult,
                                resetResult, 23),
                        new LoginErrorHandler(this, 0))
        );
    }

    /**
     * Calls fetchSubscriptionStatus on the repository's api and routes the result to logoutResult.
     */
    public void fetchProfile() {

        // call
        disposables.add(SchedulerUtils.applySchedulers(repository.api.fetchSubscriptionStatus()
                .subscribeOn(Schedulers.io()))
                .subscribe(
                        LifecycleStateFactory.createStateProvider(logoutResult,
                                logoutResult, 25),
                        new LoginErrorHandler(this, 2))
        );
    }

    /**
     * Returns at once with a fresh, empty LiveData, and AddPlanCallback is handed the repository
     * and that LiveData. Observers must attach to the instance this call returns, because each
     * call creates a different one.
     */
    public LiveData<Resource<SubscriptionInfo>> signUpWithDetails(String id,
                                                                  String name, String action, String number, String publicPayTransId) {
        StreamSettingsData repository = this.repository;
        MutableLiveData<Resource<SubscriptionInfo>> result = new MutableLiveData<>();
        repository.api.addPlanToUser(id, name, action, number, publicPayTransId)
                .enqueue(new AddPlanCallback(repository, result));
        return result;
    }

    /**
     * Follows the same pattern as signUpWithDetails, but sends the five arguments to updatePaypal,
     * and UpdatePaypalCallback handles the reply.
     */
    public LiveData<Resource<SubscriptionInfo>> updateAccount(String id,
                                                              String name, String action, String number, String publicPayTransId) {
        StreamSettingsData repository = this.repository;
        MutableLiveData<Resource<SubscriptionInfo>> result = new MutableLiveData<>();
        repository.api.updatePaypal(id, name, action, number, publicPayTransId)
                .enqueue(new UpdatePaypalCallback(repository, result));
        return result;
    }

    /**
     * Clear disposables
     */
    @Override public void onCleared() {
        super.onCleared();
        // Cancels only the Rx requests started by login, register and fetchProfile.
        disposables.clear();
    }

    /** Whether the title a details screen shows is in the account's watchlist on the server. */
    public final MutableLiveData<WatchlistResponse> watchListResponse = new MutableLiveData<>();
}
