/*
 * Sends a latest episode's link and name to an outside player chosen by option: 0 passes
 * DrawableUtil.VLC, 1 passes DrawableUtil.MX_PLAYER, and any other value passes
 * DrawableUtil.WEB_VIDEO_CASTER. It then hides the dialog that offered the choice. The host holder
 * supplies the fragment's context and settingsManager.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.model.episode.LatestEpisodes;

import util.DrawableUtil;

public final class EpisodeOptionClickListener implements android.view.View.OnClickListener {
    public final HomeFragment.HomeSectionHolder host;
    public final LatestEpisodes episode;
    public final Dialog dialog;
    public final int option;

    public EpisodeOptionClickListener(HomeFragment.HomeSectionHolder host0, LatestEpisodes episode0, Dialog dialog0, int option0) {
        this.option = option0;
        this.host = host0;
        this.episode = episode0;
        this.dialog = dialog0;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.option) {
            case 0:
                // The player start is requested before the dialog is hidden.
                DrawableUtil.startOutsidePlayer(this.host.fragment.context, this.episode.getLink(), this.episode.getName(), this.host.fragment.settingsManager, DrawableUtil.VLC);
                // hide() keeps the dialog instance alive rather than dismissing it, so it can be
                // shown again.
                this.dialog.hide();
                return;
            case 1:
                DrawableUtil.startOutsidePlayer(this.host.fragment.context, this.episode.getLink(), this.episode.getName(), this.host.fragment.settingsManager, DrawableUtil.MX_PLAYER);
                this.dialog.hide();
                return;
            default:
                DrawableUtil.startOutsidePlayer(this.host.fragment.context, this.episode.getLink(), this.episode.getName(), this.host.fragment.settingsManager, DrawableUtil.WEB_VIDEO_CASTER);
                this.dialog.hide();
                return;
        }
    }
}
