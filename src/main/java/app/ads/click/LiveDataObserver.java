/*
 * Handles a tap on the resume button by checking the serie's premium flag before playback
 * continues from a history entry. The screen, the serie and the history entry are fixed when the
 * listener is built.
 */
package app.ads.click;

import android.view.View;

import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

import util.MessageHelper;

/**
 * The series screen's resume button (ObserverCallback's kind 8 sets it for the serie's last history
 * entry): plays that entry's episode from its saved link, behind the serie's premium flag against the
 * account's as the screen's episode list checks it (a free account with ads on is offered the
 * episode list's ad there, not here).
 */
public final class LiveDataObserver implements View.OnClickListener {
    public final ValleVoActivity activity;
    public final Media media;
    public final History history;

    public LiveDataObserver(ValleVoActivity activity, Media media, History history) {
        this.activity = activity;
        this.media = media;
        this.history = history;
    }

    @Override
    public void onClick(View view) {
        // A null premium counts as 0, so only an explicit 1 is gated.
        int premium = media.getPremium() == null ? 0 : media.getPremium();
        // A count of 0 from EpisodeCountHelper on the screen's authManager blocks a premium serie.
        // Any other count lets it through.
        if (premium == 1 && EpisodeCountHelper.getCount(activity.authManager) == 0) {
            MessageHelper.showPremiumRequired(activity);
            return;
        }
        // Free series, and premium ones with a non-zero count, both continue with the saved
        // history entry.
        activity.continueAfterAd(history, media);
    }
}
