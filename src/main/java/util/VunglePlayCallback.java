/*
 * Implements every Vungle AdEventListener callback as an empty method. The class is not final, so
 * a subclass overrides only the events it needs and keeps these no-ops for the rest.
 */
package util;

import com.vungle.warren.AdError2;
import com.vungle.warren.AdEventListener;

/**
 * A details screen's Vungle interstitial as it plays; its events are ignored. The app's other Vungle
 * play callbacks extend it and override the events they act on.
 */
public class VunglePlayCallback implements AdEventListener {
    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    /**
     * There are two onAdEnd overloads; a subclass that overrides only one of them leaves the other
     * as a no-op.
     */
    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked) {
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    /**
     * Playback errors are dropped here unless a subclass overrides this method.
     */
    @Override
    public void onError(String placementId, AdError2 error) {
    }
}
