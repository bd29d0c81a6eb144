/*
 * Handles one entry of the episode options dialog. The choice given at construction selects
 * download, external play, streaming or in-app playback of the episode's URL, and every branch
 * then hides the dialog.
 */
package app.vallevo.callbacks;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;

import util.DrawableUtil;

public final class EpisodeOptionClickListener implements View.OnClickListener {
    public final int choice;
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Choices 0, 1 and 2 go to the DrawableUtil helpers along with the activity's mediaType.
        // Any other value, negatives included, falls to the activity's own playEpisode.
        switch (this.choice) {
            case 0:
                DrawableUtil.downloadEpisode(this.activity, this.episode.getUrl(), this.episode, this.activity.mediaType);
                // hide() only hides the dialog's window; the dialog is not dismissed here.
                this.dialog.hide();
                break;
            case 1:
                DrawableUtil.playEpisode(this.activity, this.episode.getUrl(), this.episode, this.activity.mediaType);
                this.dialog.hide();
                break;
            case 2:
                DrawableUtil.streamEpisode(this.activity, this.episode.getUrl(), this.episode, this.activity.mediaType);
                this.dialog.hide();
                break;
            default:
                this.activity.playEpisode(this.episode, this.episode.getUrl());
                this.dialog.hide();
                break;
        }
    }

    public EpisodeOptionClickListener(EpisodeDetailsActivity episodeDetailsActivity, LatestEpisodes latestEpisodes, Dialog dialog, int i) {
        this.choice = i;
        this.activity = episodeDetailsActivity;
        this.episode = latestEpisodes;
        this.dialog = dialog;
    }
}
