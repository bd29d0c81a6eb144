/*
 * Starts episode playback from an AppLovin MAX rewarded ad. The listener keeps the owner and the
 * episode it was built with, and its onRewardedVideoCompleted callback hands that episode to the
 * owner's openEpisode. The other ad callbacks, including load failures, display failures and
 * onUserRewarded, have empty bodies and open nothing.
 */
package app.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.pritania.data.model.episode.LatestEpisodes;

public class AppLovinRewardListener implements MaxRewardedAdListener {

    public final AdConfigHolder.AdConfigKeys owner;
    /**
     * The episode chosen when the listener was built. It is opened as it stands when the video
     * completes.
     */
    public final LatestEpisodes episodes;

    public AppLovinRewardListener(AdConfigHolder.AdConfigKeys owner, LatestEpisodes episode) {
        this.owner = owner;
        this.episodes = episode;
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        // Only this callback opens the episode, so playback depends on the SDK reporting
        // completion, not on onUserRewarded below.
        owner.openEpisode(episodes);
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {

    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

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
    public void onAdLoadFailed(String s, MaxError maxError) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
    }
}
