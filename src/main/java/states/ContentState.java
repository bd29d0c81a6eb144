/*
 * Content state. It needs both the media and the player and does nothing if either is null. It
 * asks the screen's UI callback to build a source when the media lacks one, prepares the player
 * only from idle, and then turns playWhenReady on.
 */
package states;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import holder.PlayerHolder;
import model.MediaModel;
import playback.PlaybackController;
import statemachine.PlayerStateHandler;

/**
 * The media itself plays: its source is built by the screen when it has none yet, the player is
 * prepared with it unless it already is, starts where the holder says (unset: the beginning), and
 * plays.
 */
public class ContentState implements PlayerStateHandler {
    @Override
    public void enter(PlaybackController controller) {
        MediaModel media = controller.media;
        PlayerHolder holder = controller.playerHolder;
        SimpleExoPlayer player = holder.exoPlayer;
        if (media == null || player == null) {
            return;
        }
        if (media.mediaSource == null) {
            // When prepareMedia is expected to fill media.mediaSource, the prepare step below
            // depends on it having done so first.
            controller.eventsHolder.uiCallback.prepareMedia(media);
        }
        // Preparing only from STATE_IDLE means that re-entering after a resume keeps the player's
        // current source and position instead of restarting.
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            // This constant equals ExoPlayer's C.TIME_UNSET (Long.MIN_VALUE + 1). When it matches,
            // prepare resets to the default position. Any other value is sought to explicitly
            // right after prepare.
            boolean fromStart = holder.startPosition == -9223372036854775807L;
            player.prepare(media.mediaSource, fromStart, true);
            if (!fromStart) {
                player.seekTo(holder.startPosition);
            }
        }
        // This runs on every entry, so a paused but already-prepared player resumes.
        player.setPlayWhenReady(true);
    }
}
