/*
 * Grants the reward for one history entry when a rewarded video reports completion, using the
 * owner and history captured at construction. All other callbacks, including load and display
 * failures, have empty bodies.
 */
package app.ui.playback;

import app.ui.playback.EpisodeListHandler.RequestCodes;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.pritania.data.local.entity.History;

public class AppLovinRewardListener implements MaxRewardedAdListener {
    public final RequestCodes owner;
    public final History history;

    public AppLovinRewardListener(RequestCodes owner, History history) {
        this.owner = owner;
        this.history = history;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // The grant keys on the video-completed event rather than onUserRewarded, which does
        // nothing here; if both fired, only this one would act.
        owner.grantReward(history);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

    }
}
