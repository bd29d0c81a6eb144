/*
 * Closes an episode's details dialog and passes the episode to the presenter's tap handling. kind
 * is stored, but onClick never reads it, so every kind behaves the same here.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;

import episodes.EpisodeItem;

/**
 * The play button of an anime episode's details dialog (EpisodeActionClickListener, kind 0, the
 * only kind the first commit creates): the dialog closes and the episode goes the way of a tapped
 * row, through its premium and watch-an-ad checks.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final AdManager2.DetailsPresenter owner;
    public final EpisodeItem episode;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public PlayClickListener(AdManager2.DetailsPresenter owner, EpisodeItem episode, int position, Dialog dialog, int kind) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is already gone when onEpisodeClicked runs.
        dialog.dismiss();
        owner.onEpisodeClicked(episode, position);
    }
}
