/*
 * Clears the screen's introOverlay field when the cast overlay is dismissed, so the activity no
 * longer holds the overlay.
 */
package serie;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.pritania.ui.vallevo.ValleVoActivity;

/**
 * The serie screen's cast overlay listener: once the cast introductory overlay is dismissed, the screen lets go of it.
 */
public final class SerieDetailsCallback implements IntroductoryOverlay.OnOverlayDismissedListener {
    public final ValleVoActivity activity;

    /** kind is not used: the overlay is the only thing this listens to. */
    public SerieDetailsCallback(ValleVoActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onOverlayDismissed() {
        // Runs on every dismissal; when the field is already null, this changes nothing.
        activity.introOverlay = null;
    }
}
