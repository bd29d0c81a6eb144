/*
 * Opens one resolved quality in an outside player when its chooser row is tapped. The click walks
 * the owner chain to the list adapter for the context and settings, starts the player on the
 * quality's link under the history entry's title, and then hides the chooser dialog.
 */
package app.ui.playback;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import streams.EpisodeItem;
import util.DrawableUtil;

/**
 * The VLC and MX Player rows of the player chooser of a history entry's episode (QualityPickerListener):
 * the chosen quality's link opens in that player under the entry's title, then the chooser hides.
 */
public final class DownloadPlayerClickListener implements View.OnClickListener {
    public final QualityPickerListener owner;
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;
    /** 0: VLC; any other value: MX Player. */
    public final int mode;

    public DownloadPlayerClickListener(QualityPickerListener owner, ArrayList qualities, int index, CharSequence[] labels, Dialog dialog, int mode) {
        this.owner = owner;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Three hops from the quality picker lead to the list adapter, which is the only object
        // here that holds both the context and the settings manager.
        EpisodeListHandler handler = owner.owner.outer.owner;
        // index must be a valid position in qualities, and the item there must be a streams
        // EpisodeItem, or the get or the cast throws.
        DrawableUtil.startOutsidePlayer(handler.context, ((EpisodeItem) qualities.get(index)).url, owner.owner.history.getTitle(),
                handler.settingsManager, mode == 0 ? DrawableUtil.VLC : DrawableUtil.MX_PLAYER);
        // hide() only makes the dialog invisible; unlike dismiss(), it does not tear the dialog
        // down.
        dialog.hide();
    }
}
