/*
 * Overrides only the reward event of VunglePlayCallback; every other play event keeps that class's
 * behaviour.
 */
package app.movie.callbacks;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;

import util.VunglePlayCallback;

/**
 * The Vungle video of the notification movie screen's watch-an-ad offer: once it has rewarded,
 * the movie plays.
 */
public final class NotificationVunglePlayCallback extends VunglePlayCallback {
    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public NotificationVunglePlayCallback(MovieNotificationLaunchActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onAdRewarded(String placementId) {
        // The placement id is not read, so any rewarded placement plays the movie given at
        // construction.
        activity.playMedia(media);
    }
}
