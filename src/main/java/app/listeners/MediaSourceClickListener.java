/*
 * Plays the first entry of a source list for a Media item: option 0 goes through
 * DrawableUtil.openMediaInPlayer and any other value through openMediaInAltPlayer, after which the
 * dialog is hidden. The context and settingsManager come from the fragment reached through
 * host.this$1.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;

import java.util.ArrayList;

import streams.EpisodeItem;
import util.DrawableUtil;

public final class MediaSourceClickListener implements android.view.View.OnClickListener {
    public final MediaFragment.MediaPresenter.EpisodeHolder host;
    /**
     * Raw list; only its first element is read, and it is used as an EpisodeItem.
     */
    public final ArrayList sources;
    public final Media media;
    public final Dialog dialog;
    public final int option;

    public MediaSourceClickListener(MediaFragment.MediaPresenter.EpisodeHolder host0, ArrayList sources0, Media media0, Dialog dialog0, int option0) {
        this.option = option0;
        this.host = host0;
        this.sources = sources0;
        this.media = media0;
        this.dialog = dialog0;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.option) {
            case 0:
                // Only index 0 is played. An empty list throws IndexOutOfBoundsException, and its
                // element must be a EpisodeItem or the cast fails.
                DrawableUtil.openMediaInPlayer(this.host.this$1.fragment.context, ((EpisodeItem) this.sources.get(0)).url, this.media, this.host.this$1.fragment.settingsManager);
                this.dialog.hide();
                return;
            default:
                DrawableUtil.openMediaInAltPlayer(this.host.this$1.fragment.context, ((EpisodeItem) this.sources.get(0)).url, this.media, this.host.this$1.fragment.settingsManager);
                // hide() leaves the dialog instance intact after the player has been requested.
                this.dialog.hide();
                return;
        }
    }
}
