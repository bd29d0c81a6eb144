/*
 * Keeps the host, type and media for one ironSource rewarded video and maps the reward callback to
 * the host's play method for that type.
 */
package ui.search;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.pritania.data.local.entity.Media;

/**
 * Starts playback when ironSource reports the rewarded video reward. A failed show unlocks
 * nothing and shows the ad error message; close and availability callbacks do nothing.
 */
public class IronSourceRewardListener implements RewardedVideoListener {
    public IronSourceRewardListener(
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
    public void onRewardedVideoAdClicked(Placement placement) {}

    @Override
    public void onRewardedVideoAdClosed() {}

    /**
     * Reaching the end of the video starts nothing; only the reward callback does.
     */
    @Override
    public void onRewardedVideoAdEnded() {}

    @Override
    public void onRewardedVideoAdOpened() {}

    /**
     * Example: type "2" calls playSource2 with the stored media. Each check puts the literal
     * first, so a null type falls through all four and plays nothing, as does any other string.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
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
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        util.MessageHelper.showAdError(this.host.outer.context);
    }

    @Override
    public void onRewardedVideoAdStarted() {}

    /**
     * Availability changes are ignored, so this listener never starts a show itself.
     */
    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {}
}
