/*
 * Wraps one Appodeal rewarded video used for an unlock. When the video finishes it calls the
 * host's play method picked by rewardType with the stored media, and a show failure shows the ad
 * error message; the remaining callbacks are empty.
 */
package ui.search;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pritania.data.local.entity.Media;

public class AppodealRewardListener implements RewardedVideoCallbacks {
    public AppodealRewardListener(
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
    public void onRewardedVideoClicked() {}

    /**
     * Closing does nothing even when finished is true; only onRewardedVideoFinished starts
     * playback.
     */
    @Override
    public void onRewardedVideoClosed(boolean finished) {}

    @Override
    public void onRewardedVideoExpired() {}

    @Override
    public void onRewardedVideoFailedToLoad() {}

    /**
     * The reward amount and name are not read and only the stored type decides; for example
     * "streaming" calls playStreaming, and an unmatched type plays nothing.
     */
    @Override
    public void onRewardedVideoFinished(double amount, String name) {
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
    public void onRewardedVideoLoaded(boolean isPrecache) {}

    @Override
    public void onRewardedVideoShowFailed() {
        util.MessageHelper.showAdError(host.outer.context);
    }

    @Override
    public void onRewardedVideoShown() {}
}
