/*
 * The activity is read from the handler at tap time, so by then it must be a BasePlayerActivity
 * whose player controller is a PlayerState, or the casts throw.
 */
package tracks;

import android.view.View;

import app.player.PlayerState;
import player.dialogs.BasePlayerActivity;

/**
 * The playback speed row: a tap opens the speed choices of the screen's controller.
 */
public final class SpeedClickListener implements View.OnClickListener {
    public final SpeedHandler handler;

    public SpeedClickListener(SpeedHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        ((PlayerState) ((BasePlayerActivity) handler.context).getPlayerController()).showSpeedDialog();
    }
}
