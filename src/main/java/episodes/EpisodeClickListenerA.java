/*
 * Each chooser row gets its own listener with the source position and the player kind. onClick
 * reaches the owning EpisodeListHandler through callback.outer for the context and the settings
 * manager.
 */
package episodes;

import android.app.Dialog;
import android.view.View;

import app.ui.playback.EpisodeListHandler;
import cast.CastMediaInfo;
import util.DrawableUtil;

/**
 * VLC (0) or MX Player (1) of the player chooser that a history entry's source list opens: the
 * chosen source plays outside the app, and the chooser hides.
 */
public final class EpisodeClickListenerA implements View.OnClickListener {
    public final EpisodeListHandler.RequestCodes.HistoryDeleteCallback callback;
    public final CastMediaInfo mediaInfo;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public EpisodeClickListenerA(EpisodeListHandler.RequestCodes.HistoryDeleteCallback callback, CastMediaInfo mediaInfo, int position, Dialog dialog, int kind) {
        this.callback = callback;
        this.mediaInfo = mediaInfo;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        EpisodeListHandler owner = callback.outer.owner;
        // The link is taken from the first episode of mediaInfo at the chosen source position, and
        // it plays under the history entry's title.
        String link = mediaInfo.getEpisodes().get(0).getVideos().get(position).getLink();
        DrawableUtil.startOutsidePlayer(owner.context, link, callback.history.getTitle(), owner.settingsManager,
                kind == 0 ? DrawableUtil.VLC : DrawableUtil.MX_PLAYER);
        dialog.hide();
    }
}
