/*
 * Builds a new CastersViewModel on each get(). It is wired with three providers, but only the
 * MediaHelperData one feeds the constructor.
 */
package com.pritania.ui.viewmodels;

import managers.AdsManager;

import javax.inject.Provider;

import app.network.ApiService;

import repository.MediaHelperData;

public final class CastersViewModel_Factory implements Provider {

    public final Provider<MediaHelperData> apiProvider;
    public final Provider<ApiService> repositoryProvider;
    public final Provider<AdsManager> sessionProvider;

    public CastersViewModel_Factory(Provider<MediaHelperData> apiProvider,
                                      Provider<ApiService> repositoryProvider
            , Provider<AdsManager> sessionProvider) {

        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        MediaHelperData apiService = apiProvider.get();
        // These two providers are still asked once per get(), after apiProvider, and their results
        // are not passed to the model.
        repositoryProvider.get();
        sessionProvider.get();
        return new CastersViewModel(apiService);
    }
}
