/*
 * Handles a tap on one quality row of the picker dialog. It takes the EpisodeItem at index and
 * either opens its URL through one of three DrawableUtil launchers or sends it to the
 * ActivityCounter's openStream; either way the dialog is then hidden. The five-argument
 * constructor fixes kind at 3, which falls to the default branch. Launchers always receive the
 * first episode of the media's first season, together with the outer imageLoader reached through
 * parent.parent.owner.
 */
package ui.search;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;

import episodes.Episode;
import streams.EpisodeItem;
import seasons.Season;
import util.DrawableUtil;

import java.util.ArrayList;

public final class QualityOptionListener implements View.OnClickListener {
    // 0, 1 and 2 open the chosen quality through DrawableUtil; any other value opens it directly.
    public final int kind;
    public final Media media;
    public final int index;
    public final QualityPickerCallback parent;
    public final ArrayList qualities;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // The Episode passed along does not depend on index; only the URL follows the
                // chosen row.
                DrawableUtil.launchExternalPlayer(parent.parent.owner.context, ((EpisodeItem) qualities.get(index)).url, (Episode) ((Season) media.getSeasons().get(0)).getEpisodes().get(0), this.parent.parent.owner.imageLoader);
                this.dialog.hide();
                return;
            case 1:
                DrawableUtil.launchAlternatePlayer(parent.parent.owner.context, ((EpisodeItem) qualities.get(index)).url, (Episode) ((Season) media.getSeasons().get(0)).getEpisodes().get(0), this.parent.parent.owner.imageLoader);
                this.dialog.hide();
                return;
            case 2:
                DrawableUtil.launchWebPlayer(parent.parent.owner.context, ((EpisodeItem) qualities.get(index)).url, (Episode) ((Season) media.getSeasons().get(0)).getEpisodes().get(0), this.parent.parent.owner.imageLoader);
                this.dialog.hide();
                return;
            default:
                // The default path covers 3 and any value outside 0 to 2; index 2 opens
                // qualities.get(2).url under the media's id.
                parent.parent.openStream(media, ((EpisodeItem) qualities.get(index)).url, media.getId());
                this.dialog.hide();
        }
    }

    public QualityOptionListener(QualityPickerCallback parent, Media media, ArrayList qualities, int index, Dialog dialog) {
        // 3 matches no case in onClick, so this constructor always yields the openStream path.
        this.kind = 3;
        this.parent = parent;
        this.media = media;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
    }

    public QualityOptionListener(QualityPickerCallback parent, ArrayList qualities, int index, Media media, Dialog dialog, int kind) {
        this.kind = kind;
        this.parent = parent;
        this.qualities = qualities;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
    }
}
