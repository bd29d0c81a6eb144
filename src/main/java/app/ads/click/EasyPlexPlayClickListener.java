/*
 * Plays one video source of an episode in the built-in player when its chooser row is tapped. The
 * source is looked up by index at tap time, not at construction.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;

import app.vallevo.callbacks.DownloadHandler;
import episodes.EpisodeItem;
import episodes.MediaSource;

/**
 * The app's own player row of the player chooser of a series screen episode's source
 * (StreamClickListener kind 12): the source's link plays in the built-in player, then the chooser
 * hides.
 */
public final class EasyPlexPlayClickListener implements View.OnClickListener {
    public final DownloadHandler.EpisodeRewardCallback owner;
    public final EpisodeItem episode;
    public final int position;
    public final int index;
    public final Dialog dialog;

    public EasyPlexPlayClickListener(DownloadHandler.EpisodeRewardCallback owner, EpisodeItem episode, int position, int index, Dialog dialog) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // index must be a valid position in the episode's video list when the tap happens. If the
        // list has changed since the chooser was built, a different source plays.
        MediaSource source = episode.getVideos().get(index);
        // position is the episode's row in the list and is passed on unchanged. The link comes
        // from the source itself.
        owner.playStream(episode, position, source.getLink(), source);
        dialog.hide();
    }
}
