/*
 * Connects QualitySelectionHandler to an EpisodeDownloadAdapter row and keeps that row in a typed
 * field.
 */
package app.ads.click;

import app.vallevo.callbacks.QualitySelectionHandler;
import episodes.EpisodeItem;

/**
 * The qualities resolved for the source chosen on an episode row of EpisodeDownloadAdapter
 * (StreamClickListener kind 1): they are offered, played and cast as on the series screen's own
 * episode rows, through the row (presenter).
 */
public class QualityCallbackImpl extends QualitySelectionHandler {
    public final EpisodeDownloadAdapter.EpisodeViewHolder presenter;

    public QualityCallbackImpl(EpisodeDownloadAdapter.EpisodeViewHolder presenter, EpisodeItem episode, int index) {
        super(presenter, episode, index);
        // The same row goes to the superclass as its host and is kept here, typed as
        // EpisodeViewHolder.
        this.presenter = presenter;
    }
}
