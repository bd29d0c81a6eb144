/*
 * Supplies AnimeViewModel instances. On each get() it pulls an AnimeRepository, a MediaHelperData
 * and an AdsManager from three injected providers and passes them to the constructor in that
 * order.
 */
package com.pritania.ui.viewmodels;

import managers.AdsManager;

import javax.inject.Provider;

import repository.AnimeRepository;
import repository.MediaHelperData;

/**
 * factory class that will eventually create an instance of AnimeViewModel
 */

public final class AnimeViewModel_Factory implements Provider {

    public final Provider<AnimeRepository> repositoryProvider;
    public final Provider<MediaHelperData> apiProvider;
    public final Provider<AdsManager> sessionProvider;

    public AnimeViewModel_Factory(Provider<AnimeRepository> repositoryProvider,
                                    Provider<MediaHelperData> apiProvider,
                                    Provider<AdsManager> sessionProvider) {

        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // Every call asks all three providers again and returns a new model. Because of the raw
        // Provider type, callers receive Object and must cast it.
        return new AnimeViewModel(repositoryProvider.get(), apiProvider.get(), sessionProvider.get());
    }
}
