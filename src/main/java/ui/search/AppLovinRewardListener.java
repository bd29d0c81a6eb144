/*
 * Holds the host, type and media for one AppLovin MAX rewarded ad and turns a completed video into
 * a call to the matching play method on the host. Only two of the listener's callbacks act: video
 * completion and display failure.
 */
package ui.search;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.pritania.data.local.entity.Media;

/**
 * Starts playback when an AppLovin MAX rewarded video completes; a display failure shows the ad
 * error. Load or display failures leave the user with nothing playing.
 */
public class AppLovinRewardListener implements MaxRewardedAdListener {
    public AppLovinRewardListener(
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
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        util.MessageHelper.showAdError(host.outer.context);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {}

    /**
     * A load failure shows no message, unlike a display failure.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {}

    @Override
    public void onAdLoaded(MaxAd ad) {}

    /**
     * Playback starts on video completion, not on onUserRewarded, which is empty. Example: type
     * "0" calls playSource0 with the stored media; a null type, or any string other than the four
     * listed, matches no branch and plays nothing.
     */
    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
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
    public void onRewardedVideoStarted(MaxAd ad) {}

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {}
}
