/*
 * Rewarded-ad listener that waits for the video to finish and then asks the episode list presenter
 * to load the stored episode at the stored index. Every other ad event, including load and display
 * failures, is ignored, so this listener loads nothing when the ad fails.
 */
package app.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.pritania.data.model.episode.LatestEpisodes;

public class RewardedAdListener2 implements MaxRewardedAdListener {

    public final EpisodeListFragment.EpisodeListPresenter owner;

    public final LatestEpisodes episode;
    public final int index;

    public RewardedAdListener2(EpisodeListFragment.EpisodeListPresenter owner,LatestEpisodes episode,int index)
    {
        this.owner = owner;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

        // Triggered by video completion rather than by onUserRewarded, which is left empty.
        owner.loadEpisode(this.episode,index);
    }
    @Override public void onAdLoaded(MaxAd ad) {}
    @Override public void onAdDisplayed(MaxAd ad) {}
    @Override public void onAdHidden(MaxAd ad) {}
    @Override public void onAdClicked(MaxAd ad) {}
    @Override public void onAdLoadFailed(String adUnitId, MaxError error) {}
    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
    @Override public void onRewardedVideoStarted(MaxAd ad) {}
    @Override public void onUserRewarded(final MaxAd ad, final MaxReward reward) {}
}
