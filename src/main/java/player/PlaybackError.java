/*
 * Carries a playback failure's message as a checked exception.
 */
package player;

/**
 * An error of the playback that a Player2.Listener is told of.
 */
public class PlaybackError extends Exception {
    public PlaybackError(String message) {
        super(message);
    }
}
