/*
 * Both fields are public and null until whoever builds the player sets them; SpeedOption pairs a
 * row's title with its tap action and holds nothing else.
 */
package tracks;

import android.app.Activity;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * The player screen's playback speed: the player whose speed it sets and the screen its choice
 * dialog shows on, wired when the player is built.
 */
public class SpeedHandler {
    public SimpleExoPlayer player;
    /**
     * SpeedClickListener reads this on every tap, so it must be set before the first one.
     */
    public Activity context;

    /** A row of the player's settings that opens a choice: its title and what a tap does. */
    public static class SpeedOption {
        public final String title;
        public final View.OnClickListener listener;

        public SpeedOption(String title, View.OnClickListener listener) {
            this.title = title;
            this.listener = listener;
        }
    }
}
