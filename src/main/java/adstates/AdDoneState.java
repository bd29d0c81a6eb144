/*
 * Clears the ad flags and the controller's state first, even when the player is gone, then, only
 * if the player and web view survive, hides both ad views, seeks to the saved resume point,
 * re-enters ContentState on the playback and moves the scheduler to its next window.
 */
package adstates;

import adflow.AdController;
import adflow.AdState;
import holder.PlayerHolder;
import states.ContentState;
import tracks.AdWebState;

/**
 * The mid-roll ad is over: its page is hidden, the content plays on from the end of the ad's
 * window, and the next window's ad may come.
 */
public class AdDoneState implements AdState {
    @Override
    public void enter(AdController controller) {
        PlayerHolder holder = controller.playback.playerHolder;
        AdWebState.setActive(false);
        controller.adLoaded = false;
        controller.state = null;
        if (holder.exoPlayer == null || holder.webView == null) {
            // The screen let its player go while the ad showed: nothing is left to carry on.
            return;
        }
        holder.webView.setVisibility(android.view.View.GONE);
        holder.adContainer.setVisibility(android.view.View.GONE);
        // No seek happens when the resume point holds this value, so the content continues from
        // the player's current position.
        if (controller.resumePositionMs != -9223372036854775807L) {
            holder.exoPlayer.seekTo(controller.resumePositionMs);
        }
        controller.playback.currentState = new ContentState();
        controller.playback.currentState.enter(controller.playback);
        if (controller.scheduler != null) {
            controller.scheduler.nextWindow();
        }
    }
}
