/*
 * Opens an episode's link in an external player chosen by the stored option index, then hides the
 * option dialog. Kind 0 uses the VLC constant, kind 1 MX_PLAYER, and any other value
 * WEB_VIDEO_CASTER. The context and settings come from the presenter's fragment, and the link
 * comes from the stored episode.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.model.episode.LatestEpisodes;

import util.DrawableUtil;

public final class EpisodeOptionListener implements View.OnClickListener {

    public final EpisodeListFragment.EpisodeListPresenter presenter;
    public final String title;
    public final LatestEpisodes episode;
    public final Dialog dialog;
    // kind is the index of the option chosen in the dialog
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                DrawableUtil.startOutsidePlayer(this.presenter.fragment.context, episode.getLink(), title, presenter.fragment.settingsManager, DrawableUtil.VLC);
                dialog.hide();
                break;
            case 1:
                DrawableUtil.startOutsidePlayer(this.presenter.fragment.context, episode.getLink(), title, presenter.fragment.settingsManager, DrawableUtil.MX_PLAYER);
                dialog.hide();
                break;
            // Any kind other than 0 or 1, including negative or larger values, lands here.
            default:
                DrawableUtil.startOutsidePlayer(this.presenter.fragment.context, episode.getLink(), title, presenter.fragment.settingsManager, DrawableUtil.WEB_VIDEO_CASTER);
                dialog.hide();
                break;
        }
    }

    /**
     * type is stored as kind unchanged, so the caller's option index directly picks the player.
     */
    public EpisodeOptionListener(EpisodeListFragment.EpisodeListPresenter presenter, String movieTitle, LatestEpisodes media, Dialog movieOptionDialog, int type) {
        this.kind = type;
        this.presenter = presenter;
        this.title = movieTitle;
        this.episode = media;
        this.dialog = movieOptionDialog;
    }
}
