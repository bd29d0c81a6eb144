package app.listeners;

import android.app.Dialog;
import android.view.View;
import cast.CastMediaInfo;
import com.pritania.data.model.episode.LatestEpisodes;
import episodes.EpisodeItem;
import episodes.MediaSource;
import util.DrawableUtil;

/**
 * A button of the player chooser that a new episode's source list opens: VLC (0), MX Player (1)
 * or Web Video Caster (2) play the chosen source of the media info's first episode outside the
 * app, the app's own player otherwise; the chooser then hides.
 */
public final class EpisodeClickListenerF implements View.OnClickListener {
    public final int kind;
    public final EpisodeClickObserver observer;
    public final CastMediaInfo mediaInfo;
    public final int position;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public EpisodeClickListenerF(EpisodeClickObserver observer, CastMediaInfo mediaInfo, int position, LatestEpisodes episode, Dialog dialog, int kind) {
        this.kind = kind;
        this.observer = observer;
        this.mediaInfo = mediaInfo;
        this.position = position;
        this.episode = episode;
        this.dialog = dialog;
    }

    public EpisodeClickListenerF(EpisodeClickObserver observer, LatestEpisodes episode, CastMediaInfo mediaInfo, int position, Dialog dialog) {
        this(observer, mediaInfo, position, episode, dialog, 3);
    }

    @Override
    public void onClick(View v) {
        String url = ((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(position)).getLink();
        if (kind == 0) {
            DrawableUtil.startOutsidePlayer(observer.holder.outer.context, url, episode.getName(), observer.holder.outer.settingsManager, DrawableUtil.VLC);
        } else if (kind == 1) {
            DrawableUtil.startOutsidePlayer(observer.holder.outer.context, url, episode.getName(), observer.holder.outer.settingsManager, DrawableUtil.MX_PLAYER);
        } else if (kind == 2) {
            DrawableUtil.startOutsidePlayer(observer.holder.outer.context, url, episode.getName(), observer.holder.outer.settingsManager, DrawableUtil.WEB_VIDEO_CASTER);
        } else {
            AdConfigHolder.AdConfigKeys.playEpisode(observer.holder, episode, url);
        }
        dialog.hide();
    }
}
