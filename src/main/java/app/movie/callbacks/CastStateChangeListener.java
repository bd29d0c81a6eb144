/*
 * One class serves two roles that are registered separately. As a cast state listener it refreshes
 * the screen's cast menu items whenever some device is reachable, and as an overlay listener it
 * clears the screen's introOverlay field after the overlay closes.
 */
package app.movie.callbacks;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

/**
 * The movie screen's cast state listener: when a cast device becomes available it shows the cast
 * introductory overlay again; once the overlay is dismissed it clears the screen's reference.
 */
public final class CastStateChangeListener implements CastStateListener, IntroductoryOverlay.OnOverlayDismissedListener {
    public final MovieDetailsActivity activity;

    /** kind is not used: one instance listens to the state, another to the overlay. */
    public CastStateChangeListener(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCastStateChanged(int state) {
        // Every state except NO_DEVICES_AVAILABLE, such as not connected, connecting or connected,
        // triggers the refresh.
        if (state != CastState.NO_DEVICES_AVAILABLE) {
            activity.updateCastMenuItems();
        }
    }

    @Override
    public void onOverlayDismissed() {
        activity.introOverlay = null;
    }
}
