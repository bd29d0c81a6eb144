// Stand-in for Appnext's Interstitial, written from the app's calls. It loads and shows nothing
// real: a load reports the ad loaded; a show reports it opened and then closed. Callbacks run on
// the main thread after the call returns, to the callbacks set by then (the app sets them just
// after loadAd and showAd).
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public class Interstitial {
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdOpened onAdOpened;
    private OnAdClosed onAdClosed;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        this.onAdLoaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        this.onAdOpened = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        this.onAdClosed = callback;
    }

    /**
     * Discards the callback, so adError is never called, unlike the real SDK, which reports failed
     * loads.
     */
    public void setOnAdErrorCallback(OnAdError callback) {
    }

    /**
     * Always reports success, unlike the real loadAd, which fetches an ad and may fail.
     */
    public void loadAd() {
        post(() -> {
            if (onAdLoaded != null) {
                onAdLoaded.adLoaded(placementId, null);
            }
        });
    }

    public void showAd() {
        post(() -> {
            if (onAdOpened != null) {
                onAdOpened.adOpened();
            }
            played();
            if (onAdClosed != null) {
                onAdClosed.onAdClosed();
            }
        });
    }

    /** Runs between opened and closed; a video ad reports its end here. */
    protected void played() {
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
