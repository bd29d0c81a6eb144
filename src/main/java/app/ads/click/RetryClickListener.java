/*
 * Holds the player activity it acts on. On a click it hides that activity's network warning first
 * and only then calls startPlayback, so the hide cannot undo anything startPlayback shows.
 */
package app.ads.click;

import android.view.View;

import player.dialogs.BasePlayerActivity;

/**
 * Retry of the player screen's mobile-data warning: the warning goes and playback starts again
 * (the Wi-Fi check runs again with it).
 */
public final class RetryClickListener implements View.OnClickListener {
    public final BasePlayerActivity activity;

    public RetryClickListener(BasePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.binding.networkWarning.setVisibility(View.GONE);
        activity.startPlayback();
    }
}
