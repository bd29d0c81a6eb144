/*
 * Only a show failure acts, showing the shared error message with the grid adapter's context; the
 * other three callbacks are empty, and nothing here starts the title.
 */
package app.ads.callbacks;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.ads.MediaAdapter;
import util.MessageHelper;

/**
 * Show listener of the Unity interstitial before a title of the player's poster grid:
 * a failed show is reported; the title itself plays from the finish of the ad's listener
 * (app.ads.UnityAdListener2).
 */
public class AnimeUnityShowListener implements IUnityAdsShowListener {
    public final MediaAdapter adapter;

    public AnimeUnityShowListener(MediaAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The placement, error kind and message are ignored, so every failure shows one message.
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
