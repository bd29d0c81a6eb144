// Stand-in for the IMA SDK's AdsLoader: requestAds loads nothing real; it hands a new ads manager
// to every AdsLoadedListener and returns it.
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;

public class AdsLoader {
    private final List<AdsLoadedListener> listeners = new ArrayList<>();

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        listeners.add(listener);
    }

    /**
     * Calls listeners before returning; IMA's requestAds returns void and loads asynchronously.
     */
    public AdsManager requestAds() {
        AdsManager adsManager = new AdsManager();
        for (AdsLoadedListener listener : listeners) {
            listener.onAdsManagerLoaded(new AdsManagerLoadedEvent(adsManager));
        }
        return adsManager;
    }

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent);
    }
}
