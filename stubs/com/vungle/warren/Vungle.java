// Stand-in for Vungle's Vungle (com.vungle.warren), written from the app's calls. It loads and
// plays nothing real: a load reports the placement loaded; a play reports the ad started, viewed,
// rewarded and ended. Callbacks run on the main thread after the call returns.
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;

public final class Vungle {
    private Vungle() {
    }

    public static void loadAd(String placementId, AdLoadListener listener) {
        post(() -> listener.onAdLoad(placementId));
    }

    public static void playAd(String placementId, AdConfig config, AdEventListener listener) {
        post(() -> {
            listener.onAdStart(placementId);
            listener.onAdViewed(placementId);
            // Rewarded for every placement; Vungle reports onAdRewarded only for rewarded ones.
            listener.onAdRewarded(placementId);
            listener.onAdEnd(placementId, true, false);
            listener.onAdEnd(placementId);
        });
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
