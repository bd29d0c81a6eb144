/*
 * Maps the tapped row index into both lists, so speeds and labels must share length and order; an
 * index past the end of either list throws.
 */
package common;

import android.content.DialogInterface;

import com.google.android.exoplayer2.PlaybackParameters;

import java.util.List;

import app.player.PlayerState;
import player.dialogs.BasePlayerActivity;
import tracks.SpeedHandler;

/**
 * The speed choices: the tapped speed is set on the player and its label shown on the controller,
 * then the list closes.
 */
public final class SpeedChoiceListener implements DialogInterface.OnClickListener {
    public final SpeedHandler handler;
    public final List<Float> speeds;
    public final List<String> labels;

    public SpeedChoiceListener(SpeedHandler handler, List<Float> speeds, List<String> labels) {
        this.handler = handler;
        this.speeds = speeds;
        this.labels = labels;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The one-argument PlaybackParameters changes speed and keeps normal pitch.
        handler.player.setPlaybackParameters(new PlaybackParameters(speeds.get(which)));
        // Assumes handler.context is a BasePlayerActivity and its controller is a PlayerState;
        // otherwise the cast throws.
        PlayerState state = (PlayerState) ((BasePlayerActivity) handler.context).getPlayerController();
        // With no controller the label is skipped, but the speed change has already been applied.
        if (state != null) {
            state.speedLabel.set(labels.get(which));
        }
        dialog.dismiss();
    }
}
