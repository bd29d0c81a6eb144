/*
 * Only a failed show acts, showing the shared error message in the next-titles adapter's context;
 * start, click and completion are empty, and this listener never calls playMedia.
 */
package app.ads.callbacks;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.ads.PlayerHost;
import util.MessageHelper;

/**
 * Show listener of the Unity interstitial before a title chosen from the player's next titles:
 * a failed show is reported; the title itself plays from the finish of the ad's listener
 * (app.ads.UnityAdsFinishListener).
 */
public class MediaUnityShowListener implements IUnityAdsShowListener {
    /**
     * Held only for its context.
     */
    public final PlayerHost host;

    public MediaUnityShowListener(PlayerHost host) {
        this.host = host;
    }

    /**
     * The placement, error kind and message are all ignored.
     */
    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        MessageHelper.showError(host.context);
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
