/*
 * Click handler for one entry of a playback dialog. It resolves the link of the video at index in
 * the first episode of the CastMediaInfo and hands it on, then hides the dialog. The link goes
 * either to DrawableUtil.startOutsidePlayer with an external-player constant or to
 * AdConfigHolder.AdConfigKeys.playEpisode for in-app playback. The type code picks the route; the
 * two constructors differ in argument order and in whether the caller chooses that code.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.model.episode.LatestEpisodes;

import cast.CastMediaInfo;
import util.DrawableUtil;
import episodes.EpisodeItem;
import episodes.MediaSource;

public final class QualityOptionClickListener2 implements View.OnClickListener {

    public final int type;
    public final EpisodeClickObserver owner;
    public final LatestEpisodes episode;
    public final CastMediaInfo qualities;
    public final int index;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 map to the VLC, MX_PLAYER and WEB_VIDEO_CASTER constants; every other
        // value, including the 3 set by the five-argument constructor, plays in-app.
        switch (this.type) {
            case 0:
                // Only the first episode entry is consulted; index selects among its videos and
                // must be within that list's bounds.
                DrawableUtil.startOutsidePlayer(this.owner.holder.outer.context, ((MediaSource) ((EpisodeItem) this.qualities.getEpisodes().get(0)).getVideos().get(this.index)).getLink(), this.episode.getName(), this.owner.holder.outer.settingsManager, DrawableUtil.VLC);
                // The dialog is hidden rather than dismissed, so it is not torn down by this
                // handler.
                this.dialog.hide();
                return;
            case 1:
                DrawableUtil.startOutsidePlayer(this.owner.holder.outer.context, ((MediaSource) ((EpisodeItem) this.qualities.getEpisodes().get(0)).getVideos().get(this.index)).getLink(), this.episode.getName(), this.owner.holder.outer.settingsManager, DrawableUtil.MX_PLAYER);
                this.dialog.hide();
                return;
            case 2:
                DrawableUtil.startOutsidePlayer(this.owner.holder.outer.context, ((MediaSource) ((EpisodeItem) this.qualities.getEpisodes().get(0)).getVideos().get(this.index)).getLink(), this.episode.getName(), this.owner.holder.outer.settingsManager, DrawableUtil.WEB_VIDEO_CASTER);
                this.dialog.hide();
                return;
            default:
                AdConfigHolder.AdConfigKeys.playEpisode(this.owner.holder, this.episode, ((MediaSource) ((EpisodeItem) this.qualities.getEpisodes().get(0)).getVideos().get(this.index)).getLink());
                this.dialog.hide();
                return;
        }
    }

    /**
     * Always uses type 3, which falls to the in-app default branch.
     */
    public QualityOptionClickListener2(EpisodeClickObserver episodeClickObserver, LatestEpisodes latestEpisodes, CastMediaInfo castMediaInfo, int i, Dialog dialog2) {
        this.type = 3;
        this.owner = episodeClickObserver;
        this.episode = latestEpisodes;
        this.qualities = castMediaInfo;
        this.index = i;
        this.dialog = dialog2;
    }

    public QualityOptionClickListener2(EpisodeClickObserver episodeClickObserver, CastMediaInfo castMediaInfo, int i, LatestEpisodes latestEpisodes, Dialog dialog2, int i2) {
        this.type = i2;
        this.owner = episodeClickObserver;
        this.qualities = castMediaInfo;
        this.index = i;
        this.episode = latestEpisodes;
        this.dialog = dialog2;
    }
}
