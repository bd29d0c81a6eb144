/*
 * Rewarded-video listener that opens the stored episode when the user is rewarded, streaming if
 * rewardDirectly is set and downloading otherwise. Opening, closing, start, end, clicks,
 * availability changes and show failures are all ignored.
 */
package app.ads.click;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import episodes.EpisodeItem;

public class RewardedVideoRewardListener implements RewardedVideoListener {

    public final AdManager2.DetailsPresenter owner;
    public final boolean rewardDirectly;
    public final EpisodeItem media;
    public final int requestCode;

    public RewardedVideoRewardListener(AdManager2.DetailsPresenter owner,
                                       boolean rewardDirectly,
                                       EpisodeItem media,
                                       int requestCode) {
        this.owner = owner;
        this.rewardDirectly = rewardDirectly;
        this.media = media;
        this.requestCode = requestCode;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {

    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The placement is not read, so every reward leads to the same stream or download.
        if (rewardDirectly) {
            owner.loadStream(media, requestCode);
        } else {
            AdManager2.loadDownload(owner.outer, media, requestCode);
        }
    }

    /**
     * A failed show runs nothing, so the user gets neither a stream nor a download from this
     * listener.
     */
    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }
}
