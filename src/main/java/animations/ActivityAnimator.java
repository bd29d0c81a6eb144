/*
 * Replaces the pending activity transition with the platform's fade-in and fade-out animations; a
 * static helper that cannot be instantiated.
 */
package animations;

import android.app.Activity;
import android.content.Context;

/**
 * The transition into a screen just started: the new screen fades in over the one it was started
 * from.
 */
public final class ActivityAnimator {
    private ActivityAnimator() {
    }

    /**
     * Called right after startActivity; a context that is not a screen has no transition to play.
     */
    public static void animate(Context context) {
        // overridePendingTransition only affects a transition just requested, so the call must
        // follow startActivity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
