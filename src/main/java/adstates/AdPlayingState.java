/*
 * Starts the ad break by swapping the playback into WebAdState, then posts AdDoneState on the
 * controller's handler to run AD_DURATION_MS later.
 */
package adstates;

import adflow.AdController;
import adflow.AdState;
import states.WebAdState;

/** The mid-roll ad shows: the playback moves to the web ad, which ends after AD_DURATION_MS. */
public class AdPlayingState implements AdState {
    @Override
    public void enter(AdController controller) {
        controller.playback.currentState = new WebAdState();
        controller.playback.currentState.enter(controller.playback);
        controller.handler.postDelayed(() -> controller.moveTo(new AdDoneState()), AdController.AD_DURATION_MS);
    }
}
