/*
 * run checks the controller's state only when it fires: if playback has already left the pre-roll
 * fetch, it does nothing, so a timeout that fires after the fetch has ended changes nothing.
 */
package timing;

import playback.PlaybackController;
import statemachine.PlayerEvent;
import states.FetchPrerollState;

/**
 * A wait for the player's pre-roll that gives up after getTimeoutMillis: if the playback is still
 * asking for it then, the content plays without one.
 */
public abstract class TimedAdTask implements Runnable {
    public final PlaybackController receiver;

    public TimedAdTask(PlaybackController receiver) {
        this.receiver = receiver;
    }

    public abstract int getTimeoutMillis();

    @Override
    public void run() {
        if (receiver.currentState instanceof FetchPrerollState) {
            receiver.dispatch(PlayerEvent.NO_PREROLL_AD);
        }
    }
}
