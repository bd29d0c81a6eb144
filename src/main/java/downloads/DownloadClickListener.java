/*
 * Handles the outside-player rows of a series episode's source chooser. It reaches the
 * DownloadHandler through owner, opens the video at index under the serie's name in the player
 * mode selects, and then hides the chooser.
 */
package downloads;

import android.app.Dialog;
import android.view.View;

import app.vallevo.callbacks.DownloadHandler;
import episodes.EpisodeItem;
import util.DrawableUtil;

/**
 * The VLC, MX Player and Web Video Caster rows of the player chooser of a series screen episode's
 * source (StreamClickListener kind 12): the source's link opens in that player under the serie's
 * name, then the chooser hides.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadHandler.EpisodeRewardCallback owner;
    public final EpisodeItem episode;
    public final int index;
    public final Dialog dialog;
    /** 2: VLC; 3: MX Player; any other value: Web Video Caster. */
    public final int mode;

    public DownloadClickListener(DownloadHandler.EpisodeRewardCallback owner, EpisodeItem episode, int index, Dialog dialog, int mode) {
        this.owner = owner;
        this.episode = episode;
        this.index = index;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        DownloadHandler handler = owner.handler;
        String player = mode == 2 ? DrawableUtil.VLC : mode == 3 ? DrawableUtil.MX_PLAYER : DrawableUtil.WEB_VIDEO_CASTER;
        // The link comes from episode.getVideos() at index, so index must fit that list. The title
        // shown is the serie's name, not the episode's.
        DrawableUtil.startOutsidePlayer(handler.context, episode.getVideos().get(index).getLink(), handler.serie.getName(),
                handler.settingsManager, player);
        // The chooser is hidden in every case once the player has been started.
        dialog.hide();
    }
}
