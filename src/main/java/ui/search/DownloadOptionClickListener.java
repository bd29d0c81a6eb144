/*
 * Handles a tap on one row of a playback option dialog: the constructor fixes the mode, and
 * onClick reads an EpisodeItem from the shared option list, hands its url to a player routine,
 * then hides the dialog. The five-argument constructor always sets mode 0, which starts playback
 * through the holder's outer object. The six-argument constructor takes an explicit mode: 1 opens
 * the url in the main external player, and any other value opens it in the alternative player.
 */
package ui.search;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;

import java.util.ArrayList;

import videos.EpisodeData;
import streams.EpisodeItem;
import util.DrawableUtil;

public final class DownloadOptionClickListener implements View.OnClickListener {
    public final Media media;
    /**
     * This is a raw list that each branch casts to EpisodeItem when it reads it, so an element of
     * another type fails with ClassCastException only at click time.
     */
    public final ArrayList options;
    /**
     * In modes 1 and above this must be a valid index into options, or get throws
     * IndexOutOfBoundsException before the dialog is hidden.
     */
    public final int position;
    public final Dialog dialog;
    public final MediaStreamActions.ActivityCounter.OptionHolder holder;
    public final int mode;

    public DownloadOptionClickListener(MediaStreamActions.ActivityCounter.OptionHolder holder, Media media, ArrayList options, int position, Dialog dialog) {
        this.mode = 0;
        this.holder = holder;
        this.media = media;
        this.options = options;
        this.position = position;
        this.dialog = dialog;
    }

    public DownloadOptionClickListener(MediaStreamActions.ActivityCounter.OptionHolder holder, ArrayList options, int position, Media media, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.options = options;
        this.position = position;
        this.media = media;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MediaStreamActions.ActivityCounter.OptionHolder holder = this.holder;
                Media media = this.media;
                ArrayList options = this.options;
                int position = this.position;
                Dialog dialog = this.dialog;
                // Mode 0 takes the url from the first option whatever position is, and uses
                // position only to pick the episode whose server is passed along. With position 2,
                // the url comes from options element 0 and the server from episode 2 of media, so
                // media's episode list must have at least position + 1 entries.
                MediaStreamActions.ActivityCounter.startPlayback(holder.this$1, media, ((EpisodeItem) options.get(0)).url, ((EpisodeData) media.getEpisodeList().get(position)).getServer());
                dialog.hide();
                return;
            }
            case 1: {
                MediaStreamActions.ActivityCounter.OptionHolder holder = this.holder;
                ArrayList options = this.options;
                int position = this.position;
                Media media = this.media;
                Dialog dialog = this.dialog;
                DrawableUtil.openMediaInPlayer(holder.this$1.this$0.context, ((EpisodeItem) options.get(position)).url, media, holder.this$1.this$0.settingsManager);
                dialog.hide();
                return;
            }
            default: {
                MediaStreamActions.ActivityCounter.OptionHolder holder = this.holder;
                ArrayList options = this.options;
                int position = this.position;
                Media media = this.media;
                Dialog dialog = this.dialog;
                DrawableUtil.openMediaInAltPlayer(holder.this$1.this$0.context, ((EpisodeItem) options.get(position)).url, media, holder.this$1.this$0.settingsManager);
                dialog.hide();
                return;
            }
        }
    }

}
