/*
 * Keeps the host, type and media for one Unity Ads show and turns its completion into the host's
 * play call for that type. The start and click callbacks do nothing.
 */
package ui.search;

import com.pritania.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Plays the chosen source when a Unity Ads show completes. A show failure shows the ad error.
 */
public class UnityAdsShowListener implements IUnityAdsShowListener {
    public UnityAdsShowListener(
            final MediaStreamActions.ActivityCounter activity,
            final String string,
            final Media mediaItem
    ) {
        this.host = activity;
        this.rewardType = string;
        this.media = mediaItem;
    }

    public final MediaStreamActions.ActivityCounter host;
    public final Media media;
    public final String rewardType;

    @Override
    public void onUnityAdsShowClick(String placementId) {}

    /**
     * The completion state is not read, so every completion state leads to the same play call. For
     * example, type "0" calls playSource0, and an unmatched or null type plays nothing.
     */
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if ("0".equals(this.rewardType)) {
            this.host.playSource0(this.media);
        } else if ("1".equals(this.rewardType)) {
            this.host.playSource1(this.media);
        } else if ("2".equals(this.rewardType)) {
            this.host.playSource2(this.media);
        } else if ("streaming".equals(this.rewardType)) {
            this.host.playStreaming(this.media);
        }
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        util.MessageHelper.showAdError(host.outer.context);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {}
}
