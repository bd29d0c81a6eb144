/*
 * Wraps the faded view in a Views holder so that listeners reach it as binding.contentView; the
 * fading and the hiding are done by other classes.
 */
package fade;

import android.view.View;

/**
 * A panel shown over a screen for a while: its content fades out (TaggedRunnable kind 22) and is
 * then hidden (FadeOutListener).
 */
public class FadingPanel {
    /** The kind of panel, as the fade reads it. */
    public static final int TYPE = 0;
    public final Views binding;

    public FadingPanel(View contentView) {
        this.binding = new Views(contentView);
    }

    /** The panel's views. */
    public static class Views {
        public final View contentView;

        public Views(View contentView) {
            this.contentView = contentView;
        }
    }
}
