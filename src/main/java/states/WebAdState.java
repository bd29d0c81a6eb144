/*
 * Web-ad state. It only pauses the player and does not release it, so the content keeps its
 * position for later. It then reveals the ad container and web view and marks the web-ad state
 * active.
 */
package states;

import android.view.View;

import holder.PlayerHolder;
import playback.PlaybackController;
import statemachine.PlayerStateHandler;
import tracks.AdWebState;

/**
 * A web ad plays in place of the content: the content pauses and the ad page, loaded in the
 * screen's web view, shows over the player.
 */
public class WebAdState implements PlayerStateHandler {
    @Override
    public void enter(PlaybackController controller) {
        PlayerHolder holder = controller.playerHolder;
        if (holder.exoPlayer != null) {
            // A null player is skipped, but the ad views are still shown.
            holder.exoPlayer.setPlayWhenReady(false);
        }
        holder.adContainer.setVisibility(View.VISIBLE);
        holder.webView.setVisibility(View.VISIBLE);
        AdWebState.setActive(true);
    }
}
