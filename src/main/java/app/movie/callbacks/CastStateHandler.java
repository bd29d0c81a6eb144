/*
 * Relays cast framework events to a notification launch activity. Dismissing the introductory
 * overlay clears the activity's introOverlay reference, and a state change refreshes its cast menu
 * items.
 */
package app.movie.callbacks;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;

public final class CastStateHandler implements CastStateListener, IntroductoryOverlay.OnOverlayDismissedListener {
  public final MovieNotificationLaunchActivity activity;

  @Override
  public void onOverlayDismissed() {
    activity.introOverlay = null;
  }

  @Override
  public void onCastStateChanged(int state) {

    MovieNotificationLaunchActivity host = activity;
    // States such as not connected, connecting and connected all trigger the refresh; only
    // no-devices-available skips it.
    if (state != CastState.NO_DEVICES_AVAILABLE) {
      host.updateCastMenuItems();
    }
  }

  public CastStateHandler(MovieNotificationLaunchActivity host, int flag) {

    this.activity = host;
  }
}
