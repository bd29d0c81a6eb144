// Stand-in for the IMA SDK's AdsManager: plays nothing; play() reports one ad loaded and then all
// ads completed to its event listeners.
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;

public class AdsManager {
    private final List<AdEvent.AdEventListener> listeners = new ArrayList<>();

    public void addAdEventListener(AdEvent.AdEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Fires both events at once; IMA's AdsManager needs init() and reports later.
     */
    public void play() {
        Ad ad = new Ad();
        for (AdEvent.AdEventListener listener : listeners) {
            listener.onAdEvent(new AdEvent(AdEvent.AdEventType.LOADED, ad));
        }
        for (AdEvent.AdEventListener listener : listeners) {
            listener.onAdEvent(new AdEvent(AdEvent.AdEventType.ALL_ADS_COMPLETED, ad));
        }
    }
}
