/*
 * Ad-break state. It hands a fresh AdQuery and the controller to the ad retriever, which can
 * answer by sending PlayerEvents back.
 */
package states;

import playback.PlaybackController;
import requests.AdQuery;
import statemachine.PlayerStateHandler;

/**
 * An ad break of the playback asks its ad retriever for the ad to play.
 */
public class FetchAdState implements PlayerStateHandler {
    @Override
    public void enter(PlaybackController controller) {
        controller.adRetriever.onPrerollReady(new AdQuery(), controller);
    }
}
