// Stand-in for StartApp's StartAppAd, written from the app's calls. It loads and shows nothing
// real: a load reports the ad received; a show reports it displayed and then hidden, and a
// rewarded video tells its video listener the video completed. Callbacks run on the main thread
// after the call returns.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd extends Ad {

    /** The kinds of ad the app loads. */
    public enum AdMode { REWARDED_VIDEO }

    private AdMode mode;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    /** Shows an interstitial on the given screen; nothing listens to it. */
    public static void showAd(Context context) {
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        this.mode = mode;
        // Always reports the ad received, never failed, unlike StartApp, which fetches one over
        // the network and can fail.
        post(() -> listener.onReceiveAd(this));
    }

    public void showAd() {
        // Shows nothing, unlike StartApp, which displays the loaded ad.
        post(this::completeVideo);
    }

    public void showAd(AdDisplayListener listener) {
        post(() -> {
            listener.adDisplayed(this);
            completeVideo();
            listener.adHidden(this);
        });
    }

    private void completeVideo() {
        if (mode == AdMode.REWARDED_VIDEO && videoListener != null) {
            videoListener.onVideoCompleted();
        }
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
