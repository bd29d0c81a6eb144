/*
 * Only the rewarded callback acts, playing the movie given at construction; show failures, open,
 * close, start, end and availability changes are ignored, so an ad that ends without a reward
 * leaves the movie locked.
 */
package app.movie.callbacks;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;

/**
 * The ironSource rewarded video of the notification movie screen's watch-an-ad offer: once it has
 * rewarded, the movie plays.
 */
public final class NotificationIronSourceListener implements RewardedVideoListener {
    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public NotificationIronSourceListener(MovieNotificationLaunchActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    /**
     * Availability changes are ignored, so whether an ad is ready is not tracked by this listener.
     */
    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The placement is not read, so a reward from any placement plays the same movie.
        activity.playMedia(media);
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
