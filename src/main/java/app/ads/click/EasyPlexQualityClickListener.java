/*
 * Plays one resolved quality of an episode when the chooser's built-in player row is tapped. The
 * URL comes from the quality at index, while the source handed along is the episode's video at
 * position, so the two indexes address different lists. owner.host is the row that started the
 * quality lookup.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.vallevo.callbacks.QualitySelectionHandler;
import episodes.EpisodeItem;
import episodes.MediaSource;

/**
 * The app's own player row of the player chooser of a series screen episode's quality
 * (StreamClickListener kind 14): the chosen quality plays in the built-in player, with the source
 * at the row's position, as the chooser-less path plays it; then the chooser hides.
 */
public final class EasyPlexQualityClickListener implements View.OnClickListener {
    public final QualitySelectionHandler owner;
    public final EpisodeItem episode;
    public final int position;
    /**
     * Entries are streams.EpisodeItem, a different type from the episodes.EpisodeItem of episode.
     */
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;

    public EasyPlexQualityClickListener(QualitySelectionHandler owner, EpisodeItem episode, int position, ArrayList qualities, int index, Dialog dialog) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // For example, index 1 with position 0 plays the second quality's URL and passes the
        // episode's first video as the source argument.
        owner.host.playStream(episode, position, ((streams.EpisodeItem) qualities.get(index)).url, (MediaSource) episode.getVideos().get(position));
        dialog.hide();
    }
}
