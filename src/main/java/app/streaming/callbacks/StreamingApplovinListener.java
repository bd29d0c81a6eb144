/*
 * Handles AppLovin MAX rewarded-ad events for one live stream. Only onRewardedVideoCompleted acts:
 * it asks the activity to play the stored media. The load, display, hide, click and reward
 * callbacks are empty, so playback follows the video reaching its end rather than the reward
 * event.
 */
package app.streaming.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.streaming.StreamingetailsActivity;

/**
 * AppLovin rewarded listener of the live-stream screen: once the video has been watched to the
 * end, the stream plays.
 */
public class StreamingApplovinListener implements MaxRewardedAdListener {
    public final StreamingetailsActivity activity;
    public final Media media;

    public StreamingApplovinListener(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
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

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        // If the video never reaches its end, for example because it failed to display or was
        // closed early, this never runs and the stream is not started from here.
        activity.playStream(media);
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
    }
}
