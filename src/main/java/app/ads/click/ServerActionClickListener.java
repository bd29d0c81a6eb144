/*
 * Handles a click on one of three actions for a chosen stream: kind 0 plays it, kind 1 downloads
 * it, and any other value casts it. Each branch takes the URL of the stream at index in items and
 * passes it, with the episode and the serie reached through owner, to a DrawableUtil helper. The
 * dialog is then hidden.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;

import episodes.EpisodeItem;
import util.DrawableUtil;

import java.util.ArrayList;

public final class ServerActionClickListener implements View.OnClickListener {

    public final ServerQualityCallback owner;

    /**
     * Expected to hold streams.EpisodeItem entries, because each branch casts the element at index
     * to that type.
     */
    public final ArrayList items;

    public final int index;

    public final EpisodeItem series;
    public final Dialog dialog;
    public final int kind;

    public ServerActionClickListener(ServerQualityCallback owner, ArrayList items, int index, EpisodeItem series, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.index = index;
        this.series = series;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // The context and serie are read through owner.owner.outer when the click happens,
                // not captured at construction.
                DrawableUtil.playEpisodeLink(this.owner.owner.outer.context,((streams.EpisodeItem) items.get(index)).url, series, this.owner.owner.outer.serie);
                dialog.hide();
                break;
            case 1:
                DrawableUtil.downloadEpisodeLink(this.owner.owner.outer.context,((streams.EpisodeItem) items.get(index)).url,  series, this.owner.owner.outer.serie);
                dialog.hide();
                break;
            default:
                DrawableUtil.castEpisodeLink(this.owner.owner.outer.context,((streams.EpisodeItem) items.get(index)).url,  series, this.owner.owner.outer.serie);
                dialog.hide();
                break;
        }
    }
}
