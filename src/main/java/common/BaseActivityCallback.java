/*
 * Nulls the activity's introOverlay field when the Cast introductory overlay is dismissed, so the
 * activity drops its reference to it.
 */
package common;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.pritania.ui.base.BaseActivity;

/**
 * The main screen's cast overlay listener: once the cast introductory overlay is dismissed, the screen lets go of it.
 */
public final class BaseActivityCallback implements IntroductoryOverlay.OnOverlayDismissedListener {
    public final BaseActivity activity;

    /** kind is not used: the overlay is the only thing this listens to. */
    public BaseActivityCallback(BaseActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onOverlayDismissed() {
        // The field stays null until the activity assigns a new overlay.
        activity.introOverlay = null;
    }
}
