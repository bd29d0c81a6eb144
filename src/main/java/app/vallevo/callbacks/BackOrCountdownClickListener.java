/*
 * Serves one click handler for two buttons of the episode details screen, selected by the kind
 * given to the constructor.
 */
package app.vallevo.callbacks;

import android.view.View;

import com.pritania.ui.vallevo.EpisodeDetailsActivity;

public final class BackOrCountdownClickListener implements View.OnClickListener {
    public final int kind;
    public final EpisodeDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        // Kind 0 goes back; any other value starts a 5000 ms countdown ticking every 1000 ms and
        // stores the started timer in the activity's countdownTimer field.
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                this.activity.countdownTimer = new EpisodeCountdownTimer(this.activity, 5000, 1000).start();
                return;
        }
    }

    public BackOrCountdownClickListener(EpisodeDetailsActivity episodeDetailsActivity, int i) {
        this.kind = i;
        this.activity = episodeDetailsActivity;
    }
}
