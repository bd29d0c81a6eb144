/*
 * Unlocks an episode when an Appodeal rewarded video finishes, using the same forward switch as
 * the other host reward listeners. All other callbacks are empty.
 */
package app.vallevo.callbacks;

import com.appodeal.ads.RewardedVideoCallbacks;

import episodes.EpisodeItem;

public class HostAppodealRewardListener implements RewardedVideoCallbacks {

    /**
     * True sends the item and index to the host's rewardEpisode; false calls
     * DownloadHandler.showEpisode with the host's handler instead.
     */
    public final boolean forward;
    public final DownloadHandler.EpisodeRewardCallback host;
    public final EpisodeItem source;
    public final int index;

    public HostAppodealRewardListener(DownloadHandler.EpisodeRewardCallback host, boolean forward, EpisodeItem source, int index) {
        this.host = host;
        this.forward = forward;
        this.source = source;
        this.index = index;
    }

    @Override
    public void onRewardedVideoLoaded(boolean z) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    /**
     * The reward amount and currency arguments are ignored, so any finished video unlocks the
     * episode.
     */
    @Override
    public void onRewardedVideoFinished(double d, String str) {
        if (forward) {
            host.rewardEpisode(source, index);
        } else {
            DownloadHandler.showEpisode(host.handler, source, index);
        }
    }

    @Override
    public void onRewardedVideoClosed(boolean z) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
