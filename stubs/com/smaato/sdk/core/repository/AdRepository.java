// Stand-in for Smaato's AdRepository: loads ads and tells its listener.
package com.smaato.sdk.core.repository;

import com.smaato.sdk.core.ad.AdPresenter;

public interface AdRepository {

    /** Told when an ad is loaded. */
    interface Listener {
        void onAdLoadSuccess(AdTypeStrategy strategy, AdPresenter presenter);
    }
}
