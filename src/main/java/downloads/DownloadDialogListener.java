/*
 * Handles the outside-player rows for one quality of an episode on a DownloadHandler row. The
 * handler is reached through owner, the quality's url opens in the player mode selects, and the
 * chooser then hides.
 */
package downloads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.vallevo.callbacks.DownloadHandler;
import episodes.EpisodeItem;
import util.DrawableUtil;

/**
 * The VLC, MX Player and Web Video Caster rows of the player chooser of an episode's quality on a
 * DownloadHandler row (StreamClickListener kind 13): the chosen quality's link opens in that player
 * under the serie's name, then the chooser hides.
 */
public final class DownloadDialogListener implements View.OnClickListener {
    public final DownloadHandler.EpisodePlayHolder.PlayQualityListener owner;
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;
    /** 0: VLC; 1: MX Player; any other value: Web Video Caster. */
    public final int mode;

    /**
     * The episode argument is accepted but not stored; the url comes only from qualities at index.
     */
    public DownloadDialogListener(DownloadHandler.EpisodePlayHolder.PlayQualityListener owner, ArrayList qualities, int index, EpisodeItem episode, Dialog dialog, int mode) {
        this.owner = owner;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The handler is found by following owner's this$1 and then this$0, so the listener needs
        // the owner chain that the row built it with.
        DownloadHandler handler = owner.this$1.this$0;
        String player = mode == 0 ? DrawableUtil.VLC : mode == 1 ? DrawableUtil.MX_PLAYER : DrawableUtil.WEB_VIDEO_CASTER;
        // Each entry must be a streams.EpisodeItem for the cast, and index is read when the row is
        // clicked.
        DrawableUtil.startOutsidePlayer(handler.context, ((streams.EpisodeItem) qualities.get(index)).url, handler.serie.getName(),
                handler.settingsManager, player);
        dialog.hide();
    }
}
