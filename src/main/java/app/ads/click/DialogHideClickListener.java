/*
 * Plays, downloads or shares an episode from a dialog, always with the first video source. Action
 * 0 plays, 1 downloads and any other value shares, and the dialog is then hidden rather than
 * dismissed. The presenter host provides the context and media passed to the DrawableUtil helpers.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;

import episodes.EpisodeItem;
import util.DrawableUtil;

public final class DialogHideClickListener implements View.OnClickListener {
    private final int action;
    private final AdManager2.DetailsPresenter host;
    private final EpisodeItem item;
    private final Dialog dialog;

    public DialogHideClickListener(AdManager2.DetailsPresenter host, EpisodeItem item, Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // getVideos() must hold at least one entry.
                DrawableUtil.playEpisode(host.outer.context, item.getVideos().get(0).getSourceId(), item, host.outer.media);
                dialog.hide();
                break;
            case 1:
                DrawableUtil.downloadEpisode(host.outer.context, item.getVideos().get(0).getSourceId(), item, host.outer.media);
                dialog.hide();
                break;
            default:
                DrawableUtil.shareEpisode(host.outer.context, item.getVideos().get(0).getSourceId(), item, host.outer.media);
                dialog.hide();
                break;
        }
    }
}
