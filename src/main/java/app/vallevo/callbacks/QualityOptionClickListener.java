/*
 * Handles a tap on one option after a stream quality has been picked. The choice selects download,
 * external play or in-app streaming of the picked stream's URL, and the dialog is hidden
 * afterwards.
 */
package app.vallevo.callbacks;

import android.app.Dialog;
import android.view.View;

import episodes.EpisodeItem;
import util.DrawableUtil;

import java.util.ArrayList;

public final class QualityOptionClickListener implements View.OnClickListener {
    public final int choice;
    public final QualitySelectionHandler owner;
    /**
     * Raw list of the loaded qualities. Each element is cast to streams.EpisodeItem when clicked,
     * so an element of any other type fails with a ClassCastException.
     */
    public final ArrayList list;
    public final int index;
    public final EpisodeItem source;
    public final Dialog dialog;

    @Override
    public final void onClick(final View view) {
        switch (this.choice) {
            case 0:
                // The index field selects the quality entry in list, while owner.index selects the
                // video in source. For example, index 1 and owner.index 0 take the second
                // quality's URL together with the first video.
                this.owner.host.handler.download(this.source, ((streams.EpisodeItem) this.list.get(this.index)).url, this.source.getVideos().get(this.owner.index));
                this.dialog.hide();
                break;
            case 1:
                this.owner.host.handler.play(this.source, ((streams.EpisodeItem) this.list.get(this.index)).url, this.source.getVideos().get(this.owner.index));
                this.dialog.hide();
                break;
            default:
                this.owner.host.playStream(this.source, this.owner.index, ((streams.EpisodeItem) this.list.get(this.index)).url, this.source.getVideos().get(this.owner.index));
                this.dialog.hide();
                break;
        }
    }

    public QualityOptionClickListener(QualitySelectionHandler qualitySelectionHandler, ArrayList arrayList, int i, EpisodeItem episodeItem, Dialog dialog, int i2) {
        this.choice = i2;
        this.owner = qualitySelectionHandler;
        this.list = arrayList;
        this.index = i;
        this.source = episodeItem;
        this.dialog = dialog;
    }
}
