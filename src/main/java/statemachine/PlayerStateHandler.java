/*
 * A single method runs a state's side effects against the shared controller. It can run again
 * whenever the state is re-entered.
 */
package statemachine;

import playback.PlaybackController;

/**
 * A state of the player screen's playback: entered when the controller moves to it, or again when
 * a resumed screen carries on where it was.
 */
public interface PlayerStateHandler {
    void enter(PlaybackController controller);
}
