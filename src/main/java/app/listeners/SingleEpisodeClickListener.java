/*
 * Click handler for a dialog option that plays an episode's own link, with no quality list
 * involved. The type code sends the link to an external player through
 * DrawableUtil.startOutsidePlayer or, for any other code, to
 * AdConfigHolder.AdConfigKeys.playEpisode. The dialog is hidden afterwards. The caller always
 * chooses the code, since the only constructor takes it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.model.episode.LatestEpisodes;

import util.DrawableUtil;

public final class SingleEpisodeClickListener implements View.OnClickListener {

    public final int type;
    public final EpisodeClickObserver owner;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 select the VLC, MX_PLAYER and WEB_VIDEO_CASTER constants; anything else
        // plays in-app.
        switch (this.type) {
            case 0:
                DrawableUtil.startOutsidePlayer(this.owner.holder.outer.context, this.episode.getLink(), this.episode.getName(), this.owner.holder.outer.settingsManager, DrawableUtil.VLC);
                this.dialog.hide();
                return;
            case 1:
                DrawableUtil.startOutsidePlayer(this.owner.holder.outer.context, this.episode.getLink(), this.episode.getName(), this.owner.holder.outer.settingsManager, DrawableUtil.MX_PLAYER);
                this.dialog.hide();
                return;
            case 2:
                DrawableUtil.startOutsidePlayer(this.owner.holder.outer.context, this.episode.getLink(), this.episode.getName(), this.owner.holder.outer.settingsManager, DrawableUtil.WEB_VIDEO_CASTER);
                this.dialog.hide();
                return;
            default:
                // The link is passed both inside the episode object and as the separate url
                // argument.
                AdConfigHolder.AdConfigKeys.playEpisode(this.owner.holder, this.episode, this.episode.getLink());
                this.dialog.hide();
                return;
        }
    }

    public SingleEpisodeClickListener(EpisodeClickObserver episodeClickObserver, LatestEpisodes latestEpisodes, Dialog dialog2, int i) {
        this.type = i;
        this.owner = episodeClickObserver;
        this.episode = latestEpisodes;
        this.dialog = dialog2;
    }
}
