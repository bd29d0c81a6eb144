/*
 * Unlocks an episode when an AppLovin MAX rewarded video completes. The constructor captures the
 * callback host, a forward flag, the episode item and an index. Only onRewardedVideoCompleted
 * acts; load failures, display failures, clicks and the separate onUserRewarded callback trigger
 * nothing.
 */
package app.vallevo.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import episodes.EpisodeItem;

public class AppLovinRewardListener implements MaxRewardedAdListener {

    /**
     * Chosen when the video completes: true hands the item and index to the host's rewardEpisode,
     * false passes them with the host's handler to DownloadHandler.showEpisode.
     */
    public final boolean forward;
    public final DownloadHandler.EpisodeRewardCallback host;
    public final EpisodeItem source;
    public final int index;

    public AppLovinRewardListener(DownloadHandler.EpisodeRewardCallback host, boolean forward, EpisodeItem source, int index) {
        this.host = host;
        this.forward = forward;
        this.source = source;
        this.index = index;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        if (forward) {
            host.rewardEpisode(source, index);
        } else {
            DownloadHandler.showEpisode(host.handler, source, index);
        }
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
    }
}
