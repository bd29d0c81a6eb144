/*
 * Only a failed show does anything: it shows the shared error message in the adapter's context.
 * Start, click and completion are left empty, and the failure path starts no playback.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import util.MessageHelper;

/**
 * Show listener of the Unity interstitial before a season of the player's season list:
 * a failed show is reported; the season itself plays from the finish of the ad's listener
 * (UnityAdListener).
 */
public class UnityShowListener implements IUnityAdsShowListener {
    public final MediaListAdapter2 adapter;

    public UnityShowListener(MediaListAdapter2 adapter) {
        this.adapter = adapter;
    }

    /**
     * The placement, error kind and message are not read, so every failure shows the same message.
     */
    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        MessageHelper.showError(adapter.context);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
    }
}
