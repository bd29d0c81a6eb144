/*
 * Of all the rewarded ad events, only a completed video acts, starting playback of the movie
 * passed at construction; a failed load or display, a closed ad or the separate reward callback do
 * nothing, so the movie stays locked unless the video plays to its end.
 */
package app.movie.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;

/**
 * The AppLovin rewarded ad of the notification movie screen's watch-an-ad offer: once the video
 * has played out, the movie plays.
 */
public final class NotificationApplovinListener implements MaxRewardedAdListener {
    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public NotificationApplovinListener(MovieNotificationLaunchActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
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
        // Playback is tied to completion rather than onUserRewarded, so a reward reported without
        // a completion event never unlocks the movie.
        activity.playMedia(media);
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
    }
}
