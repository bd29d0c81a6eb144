/*
 * Creates a new HomeViewModel on each get(), passing the MediaHelperData provider's value and then
 * the AdsManager provider's value, in the order the constructor takes them.
 */
package com.pritania.ui.viewmodels;

import managers.AdsManager;

import javax.inject.Provider;

import repository.MediaHelperData;

/**
 * factory class that will eventually create an instance of HomeViewModel
 */

public final class HomeViewModel_Factory implements Provider {

    public final Provider<MediaHelperData> apiProvider;
    public final Provider<AdsManager> sessionProvider;

    public HomeViewModel_Factory(Provider<MediaHelperData> apiProvider,
                                   Provider<AdsManager> sessionProvider) {

        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // Returned as Object through the raw Provider type, so callers must cast it.
        return new HomeViewModel(apiProvider.get(), sessionProvider.get());
    }
}
