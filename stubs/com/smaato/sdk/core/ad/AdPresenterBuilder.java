// Stand-in for Smaato's AdPresenterBuilder: builds the presenter of a loaded ad and tells its listener.
package com.smaato.sdk.core.ad;

public interface AdPresenterBuilder {

    /** Told when a presenter is built. */
    interface Listener {
        void onAdPresenterBuildSuccess(AdPresenterBuilder builder, AdPresenter presenter);
    }
}
