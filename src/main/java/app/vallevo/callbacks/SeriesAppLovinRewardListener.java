/*
 * Resumes the series screen after an AppLovin MAX rewarded video completes, by passing the saved
 * history entry and media back to ValleVoActivity.continueAfterAd. Load, display and click events
 * are empty, so only a completed video continues.
 */
package app.vallevo.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

public class SeriesAppLovinRewardListener implements MaxRewardedAdListener{

    /**
     * The three fields are fixed at construction and passed unchanged to continueAfterAd. The
     * listener holds the activity for as long as the listener itself lives.
     */
    public final ValleVoActivity activity;
    public final History history;
    public final Media media;

    public SeriesAppLovinRewardListener(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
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

    /**
     * Continues on video completion rather than in onUserRewarded.
     */
    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        this.activity.continueAfterAd(this.history, this.media);
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
    }
}
