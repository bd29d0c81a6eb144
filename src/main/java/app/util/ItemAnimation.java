/*
 * Loads the given animation resource and starts it on the view, with a start offset staggered by
 * the row's position.
 */
package app.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Animates a list row as it first shows: the animation resource the list was given, started
 * after a delay that grows with the row's position (-1: at once).
 */
public final class ItemAnimation {
    /** The delay between two rows' animations, in milliseconds. */
    private static final long STAGGER_MS = 50;

    private ItemAnimation() {
    }

    public static void animate(View view, int position, int animationResId) {
        // 0 is never a valid resource id, so it means no animation and leaves the view as it is.
        if (animationResId == 0) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animationResId);
        // For example, position 4 starts after 4*50 = 200 ms; the int times long product is
        // computed as a long, so large positions do not overflow.
        animation.setStartOffset(position < 0 ? 0 : position * STAGGER_MS);
        view.startAnimation(animation);
    }
}
