/*
 * Unlocks an episode when ironSource reports a rewarded-video reward, routing through the host in
 * the same way as the other host reward listeners. Opening, closing, availability changes and show
 * failures are ignored.
 */
package app.vallevo.callbacks;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import episodes.EpisodeItem;

public class HostIronSourceRewardListener implements RewardedVideoListener {

    /**
     * Picks the path at reward time: true calls host.rewardEpisode, false hands host.handler, the
     * item and the index to DownloadHandler.showEpisode.
     */
    public final boolean forward;
    public final DownloadHandler.EpisodeRewardCallback host;
    public final EpisodeItem source;
    public final int index;

    public HostIronSourceRewardListener(DownloadHandler.EpisodeRewardCallback host, boolean forward, EpisodeItem source, int index) {
        this.host = host;
        this.forward = forward;
        this.source = source;
        this.index = index;
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean z) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    /**
     * The placement, which carries the reward details, is not read, so any rewarded placement
     * unlocks the same episode.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        if (forward) {
            host.rewardEpisode(source, index);
        } else {
            DownloadHandler.showEpisode(host.handler, source, index);
        }

    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
