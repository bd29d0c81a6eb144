/*
 * Carries the episode item and position through an ad show, so the episode flow can resume with
 * them afterwards. The flag fixed at construction chooses between continuing through the owning
 * reward callback and starting the episode directly on the handler.
 */
package app.vallevo.callbacks;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import episodes.EpisodeItem;

/**
 * Resumes the episode flow only once the ad finishes; a show failure shows the ad error, start and
 * click do nothing.
 */
public class UnityAdsShowListener implements IUnityAdsShowListener {
    public final DownloadHandler.EpisodeRewardCallback owner;
    public final boolean dismissToCallback;
    public final EpisodeItem adCallback;
    public final int position;

    public UnityAdsShowListener(DownloadHandler.EpisodeRewardCallback owner, boolean dismissToCallback, EpisodeItem adCallback, int position) {
        this.owner = owner;
        this.dismissToCallback = dismissToCallback;
        this.adCallback = adCallback;
        this.position = position;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // Failure only shows a message, so the episode is neither continued nor started.
        util.MessageHelper.showAdError(owner.handler.context);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // The completion state is not checked, so a skipped ad resumes the episode the same way as
        // a fully watched one.
        if (dismissToCallback) {
            owner.continueEpisode(adCallback, position);
        } else {
            DownloadHandler.startEpisode(owner.handler, adCallback, position);
        }
    }
}
