/*
 * Keeps one observable player state that the screen's playback code writes and its watchers read.
 */
package holder;

import androidx.databinding.ObservableInt;

import com.google.android.exoplayer2.Player;

/**
 * The player state whose handling is done for the media in play: the end of the media once the
 * screen has handled it (its next title requested), so that a repeated end callback does not
 * request it again; a media that starts is not handled yet.
 */
public class PlaybackStateHolder {
    /**
     * Starts at Player.STATE_IDLE, so a fresh holder never reads as ended; ObservableInt notifies
     * its callbacks when the value changes.
     */
    public final ObservableInt state = new ObservableInt(Player.STATE_IDLE);
}
