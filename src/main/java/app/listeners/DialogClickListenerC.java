/*
 * Each chooser button gets its own instance, holding the quality list, the chosen index and a
 * kind. onClick reads the url of the chosen quality and reaches the card's fragment through the
 * handler's presenter. By kind, it then either launches an outside player or has the presenter
 * play the episode in the app.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import com.pritania.data.model.episode.LatestEpisodes;
import java.util.ArrayList;
import streams.EpisodeItem;
import util.DrawableUtil;

/**
 * A button of the player chooser that a latest episode's quality list opens (EpisodeHandlerD):
 * VLC (0), MX Player (1) or Web Video Caster (2) play the chosen quality outside the app, the
 * app's own player otherwise; the chooser then hides.
 */
public class DialogClickListenerC implements View.OnClickListener {
    /**
     * 0, 1 and 2 select the outside players; 3, which the short constructor sets, and any other
     * value fall through to the app's own player.
     */
    public final int kind;
    public final EpisodeHandlerD handler;
    public final ArrayList qualities;
    public final int position;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public DialogClickListenerC(EpisodeHandlerD handler, ArrayList qualities, int position, LatestEpisodes episode, Dialog dialog, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.qualities = qualities;
        this.position = position;
        this.episode = episode;
        this.dialog = dialog;
    }

    public DialogClickListenerC(EpisodeHandlerD handler, LatestEpisodes episode, ArrayList qualities, int position, Dialog dialog) {
        // Reorders the arguments for the full constructor and fixes kind at 3.
        this(handler, qualities, position, episode, dialog, 3);
    }

    @Override
    public void onClick(View v) {
        // The list is a raw ArrayList, so each element is cast to EpisodeItem. Position must be a
        // valid index, for example 0 for the first quality listed.
        String url = ((EpisodeItem) qualities.get(position)).url;
        EpisodeListFragment owner = handler.presenter.fragment;
        if (kind == 0) {
            DrawableUtil.startOutsidePlayer(owner.context, url, episode.getName(), owner.settingsManager, DrawableUtil.VLC);
        } else if (kind == 1) {
            DrawableUtil.startOutsidePlayer(owner.context, url, episode.getName(), owner.settingsManager, DrawableUtil.MX_PLAYER);
        } else if (kind == 2) {
            DrawableUtil.startOutsidePlayer(owner.context, url, episode.getName(), owner.settingsManager, DrawableUtil.WEB_VIDEO_CASTER);
        } else {
            // The in-app path always hands 0 as playEpisode's position, not the index of the
            // chosen quality.
            handler.presenter.playEpisode(episode, url, 0);
        }
        // The hide runs after every branch, so the chooser closes whichever button was pressed.
        dialog.hide();
    }
}
