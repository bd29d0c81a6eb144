/*
 * Handles a tap on the app's own player in a history entry's player chooser. It reads the link at
 * position in the first episode's video list, passes it with the callback's outer handler, the
 * cast media info, the history entry and the index to EpisodeListHandler.RequestCodes.playEpisode,
 * and then hides the chooser.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.History;

import app.ui.playback.EpisodeListHandler;
import cast.CastMediaInfo;

/**
 * The app's own player in the chooser that a history entry's source list opens: the chosen
 * source plays there, and the chooser hides.
 */
public final class HistoryEasyPlexListener implements View.OnClickListener {
    public final EpisodeListHandler.RequestCodes.HistoryDeleteCallback callback;
    public final CastMediaInfo mediaInfo;
    public final History history;
    public final int position;
    public final Dialog dialog;

    public HistoryEasyPlexListener(EpisodeListHandler.RequestCodes.HistoryDeleteCallback callback, CastMediaInfo mediaInfo, History history, int position, Dialog dialog) {
        this.callback = callback;
        this.mediaInfo = mediaInfo;
        this.history = history;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // position indexes the first episode's videos, so a position past the end of that list
        // throws IndexOutOfBoundsException before anything plays.
        EpisodeListHandler.RequestCodes.playEpisode(callback.outer, mediaInfo, history, position,
                mediaInfo.getEpisodes().get(0).getVideos().get(position).getLink());
        // The dialog is hidden rather than dismissed, so it stays attached to its window and can
        // be shown again.
        dialog.hide();
    }
}
