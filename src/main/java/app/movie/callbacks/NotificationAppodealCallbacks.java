/*
 * Only onRewardedVideoFinished acts, playing the movie held since construction; load failures,
 * show failures, expiry and closing are ignored, so the movie stays locked when the video does not
 * finish.
 */
package app.movie.callbacks;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;

/**
 * The Appodeal rewarded video of the notification movie screen's watch-an-ad offer: once it has
 * finished, the movie plays.
 */
public final class NotificationAppodealCallbacks implements RewardedVideoCallbacks {
    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public NotificationAppodealCallbacks(MovieNotificationLaunchActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onRewardedVideoLoaded(boolean precache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // The reward amount and name are not read; any finished video unlocks the same movie.
        activity.playMedia(media);
    }

    /**
     * A close with finished false does nothing, leaving the user on the screen without playback.
     */
    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
