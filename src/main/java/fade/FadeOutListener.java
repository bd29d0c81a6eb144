/*
 * Attached to the panel's fade animation; only the end callback acts, and it hides the content
 * view.
 */
package fade;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a panel's content once its fade-out has ended.
 */
public class FadeOutListener implements Animation.AnimationListener {
    public final FadingPanel panel;

    public FadeOutListener(FadingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the hidden content no longer takes up space in the
        // layout.
        panel.binding.contentView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
