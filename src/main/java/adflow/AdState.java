/*
 * enter runs once AdController.moveTo has made this the current state.
 */
package adflow;

/**
 * A state of the player's mid-roll ad (none while the content plays without one): entered when the
 * ad controller moves to it.
 */
public interface AdState {
    void enter(AdController controller);
}
