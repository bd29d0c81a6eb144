/*
 * MAX rewarded-ad listener that opens the stored episode only when the rewarded video completes,
 * as a stream if rewardDirectly is set and as a download otherwise. All other callbacks, including
 * load failure, display failure and hide, have empty bodies.
 */
package app.ads.click;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import episodes.EpisodeItem;

public class RewardedAdCompletionListener implements MaxRewardedAdListener {

    public final AdManager2.DetailsPresenter owner;
    public final boolean rewardDirectly;
    public final EpisodeItem media;
    public final int requestCode;

    public RewardedAdCompletionListener(AdManager2.DetailsPresenter owner,
                                        boolean rewardDirectly,
                                        EpisodeItem media,
                                        int requestCode) {
        this.owner = owner;
        this.rewardDirectly = rewardDirectly;
        this.media = media;
        this.requestCode = requestCode;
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
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        if (rewardDirectly) {
            owner.loadStream(media, requestCode);
        } else {
            // Downloads go through the static AdManager2.loadDownload, given the presenter's outer
            // object and the same request code.
            AdManager2.loadDownload(owner.outer, media, requestCode);
        }
    }

    /**
     * The reward grant itself starts nothing; completion of the video above is the only trigger.
     */
    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {

    }
}
