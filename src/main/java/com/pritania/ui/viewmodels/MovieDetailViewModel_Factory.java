package com.pritania.ui.viewmodels;

import config.PlayerSettings;

import javax.inject.Provider;

import repository.MediaHelperData;

/**
 * Provider for MovieDetailViewModel. Every get() returns a new instance built from the providers'
 * current values.
 */
public final class MovieDetailViewModel_Factory implements Provider {

    public final Provider<MediaHelperData> repositoryProvider;
    public final Provider<PlayerSettings> tokenProvider;

    public MovieDetailViewModel_Factory(Provider<MediaHelperData> repositoryProvider,
                                        Provider<PlayerSettings> tokenProvider) {
        this.repositoryProvider = repositoryProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Object get() {
        return new MovieDetailViewModel(repositoryProvider.get(), tokenProvider.get());
    }
}
