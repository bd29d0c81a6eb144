/*
 * Pre-roll state. It hands a fresh PrerollQuery and the controller to the ad retriever, which then
 * replies to the controller with an event.
 */
package states;

import playback.PlaybackController;
import requests.PrerollQuery;
import statemachine.PlayerStateHandler;

/**
 * Before the content plays, the playback asks its ad retriever whether a pre-roll plays first.
 */
public class FetchPrerollState implements PlayerStateHandler {
    @Override
    public void enter(PlaybackController controller) {
        controller.adRetriever.onPrerollNotNeeded(new PrerollQuery(), controller);
    }
}
