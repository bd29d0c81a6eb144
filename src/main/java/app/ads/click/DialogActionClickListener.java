/*
 * Runs one episode action from a dialog, chosen by the action code. Code 0 removes the source and
 * dismisses the dialog, and 1 selects the episode's first source. Codes 2 and 3 play and download
 * the video at position, and any other code shares it. Every case from 1 up hides the dialog
 * instead. The presenter host supplies the context and media that the play, download and share
 * helpers need.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

import episodes.EpisodeItem;
import util.DrawableUtil;

public final class DialogActionClickListener implements View.OnClickListener {
    private final int action;
    private final AdManager2.DetailsPresenter host;
    private final EpisodeItem item;
    private final int position;
    private final Dialog dialog;

    public DialogActionClickListener(AdManager2.DetailsPresenter host, EpisodeItem item, int index, Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.item = item;
        this.position = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // position goes to removeSource unchanged. The dialog is dismissed rather than
                // hidden, so its window is removed.
                host.removeSource(item, position);
                dialog.dismiss();
                break;
            case 1:
                Objects.requireNonNull(host);
                // Always uses the first source, so getVideos() must hold at least one entry.
                host.selectSource(item, position, item.getVideos().get(0).getSourceId(), item.getVideos().get(0));
                dialog.hide();
                break;
            case 2:
                // Here position indexes getVideos(), so it must be within the list's range.
                DrawableUtil.playEpisode(host.outer.context, item.getVideos().get(position).getSourceId(), item, host.outer.media);
                dialog.hide();
                break;
            case 3:
                DrawableUtil.downloadEpisode(host.outer.context, item.getVideos().get(position).getSourceId(), item, host.outer.media);
                dialog.hide();
                break;
            default:
                DrawableUtil.shareEpisode(host.outer.context, item.getVideos().get(position).getSourceId(), item, host.outer.media);
                dialog.hide();
                break;
        }
    }
}
