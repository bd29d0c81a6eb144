package app.movie.callbacks;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;
import com.vungle.warren.AdError2;
import com.vungle.warren.AdEventListener;

/**
 * The Vungle video of the notification movie screen's watch-an-ad offer: once it has rewarded,
 * the movie plays.
 */
public final class NotificationVunglePlayCallback implements AdEventListener {
    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public NotificationVunglePlayCallback(MovieNotificationLaunchActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked) {
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
        activity.playMedia(media);
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onError(String placementId, AdError2 error) {
    }
}
