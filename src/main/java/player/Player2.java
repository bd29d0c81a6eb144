/*
 * Declares the listener through which a player reports a PlaybackError.
 */
package player;

/**
 * A player that tells its listeners of playback errors.
 */
public interface Player2 {
    interface Listener {
        void onError(PlaybackError error);
    }
}
