/*
 * Handles one button of the player chooser for a chosen quality. kind picks the player, the url
 * comes from qualities at position, and the activity's settings go with outside players; in every
 * case the chooser is hidden afterwards.
 */
package download;

import android.app.Dialog;
import android.view.View;
import com.pritania.data.model.episode.LatestEpisodes;
import java.util.ArrayList;
import streams.EpisodeItem;
import util.DrawableUtil;

/**
 * A button of the player chooser that an episode screen's quality list opens (EpisodeHandler):
 * VLC (0), MX Player (1) or Web Video Caster (2) play the chosen quality outside the app, the
 * app's own player otherwise; the chooser then hides.
 */
public final class EpisodeClickListener implements View.OnClickListener {
    /**
     * Values 0 to 2 pick an outside player, and anything else, such as the 3 of the short
     * constructor, plays in the app.
     */
    public final int kind;
    public final EpisodeHandler handler;
    public final ArrayList qualities;
    public final int position;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public EpisodeClickListener(EpisodeHandler handler, ArrayList qualities, int position, LatestEpisodes episode, Dialog dialog, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.qualities = qualities;
        this.position = position;
        this.episode = episode;
        this.dialog = dialog;
    }

    /**
     * Takes the episode before the qualities, unlike the main constructor, and fixes kind at 3 for
     * the app's own player.
     */
    public EpisodeClickListener(EpisodeHandler handler, LatestEpisodes episode, ArrayList qualities, int position, Dialog dialog) {
        this(handler, qualities, position, episode, dialog, 3);
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so position must still index a streams EpisodeItem in the list.
        String url = ((EpisodeItem) qualities.get(position)).url;
        if (kind == 0) {
            DrawableUtil.startOutsidePlayer(handler.activity, url, episode.getName(), handler.activity.settingsManager, DrawableUtil.VLC);
        } else if (kind == 1) {
            DrawableUtil.startOutsidePlayer(handler.activity, url, episode.getName(), handler.activity.settingsManager, DrawableUtil.MX_PLAYER);
        } else if (kind == 2) {
            DrawableUtil.startOutsidePlayer(handler.activity, url, episode.getName(), handler.activity.settingsManager, DrawableUtil.WEB_VIDEO_CASTER);
        } else {
            handler.activity.playEpisode(episode, url);
        }
        // hide() only takes the window off the screen; the dialog itself is not dismissed.
        dialog.hide();
    }
}
