// Stand-in for Unity Ads' UnityAds (com.unity3d.ads), written from the app's calls. It shows
// nothing real: a show reports the ad started and then completed, to the show listener and to
// every listener added so far, on the main thread after the call returns (the app adds its
// listener just after the show).
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class UnityAds {

    /** How a show ended, as the show listener is told. */
    public enum UnityAdsShowCompletionState { COMPLETED }

    /** Why a show failed; the stand-in never fails. */
    public enum UnityAdsShowError { }

    /** How an ad ended, as the added listeners are told. */
    public enum FinishState { COMPLETED }

    /** Why the SDK failed; the stand-in never fails. */
    public enum UnityAdsError { }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();

    private UnityAds() {
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener showListener) {
        // Always completes, ignoring the activity; Unity Ads plays a real ad and can report a show
        // failure, a click or an error instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<IUnityAdsListener> added = new ArrayList<>(listeners);
            showListener.onUnityAdsShowStart(placementId);
            for (IUnityAdsListener listener : added) {
                listener.onUnityAdsStart(placementId);
            }
            showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            for (IUnityAdsListener listener : added) {
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
