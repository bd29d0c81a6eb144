/*
 * Handles a tap on one quality row in a dialog. It takes the EpisodeItem at index from the
 * qualities list and either opens its URL through one of three DrawableUtil launchers or plays it
 * through the callback's owner; every branch then hides the dialog. The five-argument constructor
 * fixes kind at 3, which reaches the direct-play default, and the six-argument one takes kind from
 * the caller. The Episode passed to the launchers is always the first episode of the media's first
 * season, whatever index was chosen.
 */
package ui.search;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;

import episodes.Episode;
import streams.EpisodeItem;
import ui.search.MediaStreamActions.ActivityCounter.Callback;
import seasons.Season;
import util.DrawableUtil;

import java.util.ArrayList;

public final class CastQualityOptionListener implements View.OnClickListener {
    // 0, 1 and 2 open the chosen quality through DrawableUtil; any other value plays it directly.
    public final int kind;
    public final Media media;
    public final int index;
    public final Callback parent;
    public final ArrayList qualities;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // kind 0 passes the chosen URL, that first episode and the outer imageLoader to
                // the external-player launcher.
                DrawableUtil.launchExternalPlayer(this.parent.owner.outer.context, ((EpisodeItem) this.qualities.get(this.index)).url, (Episode) ((Season) this.media.getSeasons().get(0)).getEpisodes().get(0), this.parent.owner.outer.imageLoader);
                // Each branch hides the dialog after acting, so a handled click never leaves it
                // showing.
                this.dialog.hide();
                return;
            case 1:
                DrawableUtil.launchAlternatePlayer(this.parent.owner.outer.context, ((EpisodeItem) this.qualities.get(this.index)).url, (Episode) ((Season) this.media.getSeasons().get(0)).getEpisodes().get(0), this.parent.owner.outer.imageLoader);
                this.dialog.hide();
                return;
            case 2:
                DrawableUtil.launchWebPlayer(this.parent.owner.outer.context, ((EpisodeItem) this.qualities.get(this.index)).url, (Episode) ((Season) this.media.getSeasons().get(0)).getEpisodes().get(0), this.parent.owner.outer.imageLoader);
                this.dialog.hide();
                return;
            default:
                // Reached by 3 and by any value outside 0 to 2; kind 3 with index 1 plays
                // qualities.get(1).url under the media's id.
                this.parent.owner.playStream(this.media, ((EpisodeItem) this.qualities.get(this.index)).url, this.media.getId());
                this.dialog.hide();
                return;
        }
    }

    public CastQualityOptionListener(Callback callback, Media media, ArrayList arrayList, int i, Dialog dialog) {
        // 3 matches no case, so listeners built here always take the default branch.
        this.kind = 3;
        this.parent = callback;
        this.media = media;
        this.qualities = arrayList;
        this.index = i;
        this.dialog = dialog;
    }

    public CastQualityOptionListener(Callback callback, ArrayList arrayList, int i, Media media, Dialog dialog, int kind) {
        this.kind = kind;
        this.parent = callback;
        this.qualities = arrayList;
        this.index = i;
        this.media = media;
        this.dialog = dialog;
    }
}
