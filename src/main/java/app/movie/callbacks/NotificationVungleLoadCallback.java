/*
 * Handles only the load half of the offer: a successful load does nothing here, and any error,
 * whatever its placement or code, shows the screen's ad error message.
 */
package app.movie.callbacks;

import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;
import com.vungle.warren.AdError2;
import com.vungle.warren.AdLoadListener;

import util.MessageHelper;

/**
 * The Vungle load of the notification movie screen's watch-an-ad offer: an ad that cannot load
 * leaves the movie locked and says so.
 */
public final class NotificationVungleLoadCallback implements AdLoadListener {
    public final MovieNotificationLaunchActivity activity;

    public NotificationVungleLoadCallback(MovieNotificationLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, AdError2 error) {
        // Shown for every placement id and error kind alike.
        MessageHelper.showAdError(activity);
    }
}
