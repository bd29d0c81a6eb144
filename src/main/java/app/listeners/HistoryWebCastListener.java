/*
 * Sends one source of a history entry to an outside player. It reads the link at position in the
 * first episode's video list and starts DrawableUtil's WEB_VIDEO_CASTER player with the history
 * entry's title, using the context and settings manager of the EpisodeListHandler that owns the
 * callback.
 */
package app.listeners;

import android.view.View;

import app.ui.playback.EpisodeListHandler;
import cast.CastMediaInfo;
import util.DrawableUtil;

/**
 * Web Video Caster in the player chooser that a history entry's source list opens: the chosen
 * source plays there.
 */
public final class HistoryWebCastListener implements View.OnClickListener {
    public final EpisodeListHandler.RequestCodes.HistoryDeleteCallback callback;
    public final CastMediaInfo mediaInfo;
    public final int position;

    public HistoryWebCastListener(EpisodeListHandler.RequestCodes.HistoryDeleteCallback callback, CastMediaInfo mediaInfo, int position) {
        this.callback = callback;
        this.mediaInfo = mediaInfo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The chooser dialog is left open here, unlike the app-player option, which hides it.
        EpisodeListHandler owner = callback.outer.owner;
        DrawableUtil.startOutsidePlayer(owner.context, mediaInfo.getEpisodes().get(0).getVideos().get(position).getLink(),
                callback.history.getTitle(), owner.settingsManager, DrawableUtil.WEB_VIDEO_CASTER);
    }
}
