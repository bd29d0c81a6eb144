/*
 * Creates a new GenresViewModel on each get() from three injected providers.
 */
package com.pritania.ui.viewmodels;

import managers.AdsManager;

import javax.inject.Provider;

import app.network.ApiService;

import repository.MediaHelperData;

/**
 * factory class that will eventually create an instance of GenresViewModel
 */

public final class GenresViewModel_Factory implements Provider {

    public final Provider<ApiService> repositoryProvider;
    public final Provider<MediaHelperData> apiProvider;
    public final Provider<AdsManager> sessionProvider;

    /**
     * The parameters arrive in MediaHelperData, ApiService, AdsManager order, which differs from
     * the field order above. get() passes apiProvider first because the model's constructor takes
     * MediaHelperData first and ApiService second.
     */
    public GenresViewModel_Factory(Provider<MediaHelperData> apiProvider, Provider<ApiService> repositoryProvider,
                                   Provider<AdsManager> sessionProvider) {

        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return new GenresViewModel(apiProvider.get(), repositoryProvider.get(), sessionProvider.get());
    }
}
