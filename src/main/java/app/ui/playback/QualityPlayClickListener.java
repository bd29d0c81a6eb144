/*
 * Plays the first extracted quality of a media item when a chooser button is tapped, then hides
 * the bottom sheet. The mode chosen at construction decides the opener: 0 calls
 * DrawableUtil.openMedia and any other value calls openMediaAlternate, both given the context and
 * settings reached through the holder's host.
 */
package app.ui.playback;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;

import streams.EpisodeItem;
import util.DrawableUtil;

import java.util.ArrayList;

public final class QualityPlayClickListener implements View.OnClickListener {
    public final int mode;
    public final EpisodeDownloadHolder owner;
    /**
     * Untyped list whose elements are cast to EpisodeItem on use; only element 0 is read, so it
     * must be non-empty.
     */
    public final ArrayList qualities;
    public final Media media;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                EpisodeDownloadHolder EpisodeDownloadHolder = this.owner;
                ArrayList qualities = this.qualities;
                Media media = this.media;
                final Dialog mBottomSheetDialog = this.dialog;
                DrawableUtil.openMedia(EpisodeDownloadHolder.host.outer.owner.context, ((EpisodeItem) qualities.get(0)).url, media, EpisodeDownloadHolder.host.outer.owner.settingsManager);
                // Hiding runs after the open call returns; if the open call throws, the sheet
                // stays shown.
                mBottomSheetDialog.hide();
                return;
            }
            default: {
                EpisodeDownloadHolder EpisodeDownloadHolder = this.owner;
                ArrayList qualities = this.qualities;
                Media media = this.media;
                final Dialog mBottomSheetDialog = this.dialog;
                DrawableUtil.openMediaAlternate(EpisodeDownloadHolder.host.outer.owner.context, ((EpisodeItem) qualities.get(0)).url, media, EpisodeDownloadHolder.host.outer.owner.settingsManager);
                mBottomSheetDialog.hide();
                return;
            }
        }
    }

    public QualityPlayClickListener(EpisodeDownloadHolder episodeDownloadHolder, ArrayList arrayList, Media media, Dialog dialog, int i) {
        this.mode = i;
        this.owner = episodeDownloadHolder;
        this.qualities = arrayList;
        this.media = media;
        this.dialog = dialog;
    }
}
