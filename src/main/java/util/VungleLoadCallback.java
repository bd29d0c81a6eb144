/*
 * Meets Vungle's AdLoadListener with empty methods, so neither a finished load nor a load error
 * triggers anything here.
 */
package util;

import com.vungle.warren.AdError2;
import com.vungle.warren.AdLoadListener;

/** The load of a details screen's Vungle interstitial, played right after; its events are ignored. */
public final class VungleLoadCallback implements AdLoadListener {
    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, AdError2 error) {
    }
}
