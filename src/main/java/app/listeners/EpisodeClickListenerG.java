package app.listeners;

import android.app.Dialog;
import android.view.View;
import com.pritania.data.model.episode.LatestEpisodes;
import java.util.ArrayList;
import streams.EpisodeItem;
import util.DrawableUtil;

/**
 * A button of the player chooser that a resolved episode's quality list opens: VLC (0), MX Player
 * (1) or Web Video Caster (2) play the chosen quality outside the app, the app's own player
 * otherwise; the chooser then hides.
 */
public final class EpisodeClickListenerG implements View.OnClickListener {
    public final int kind;
    public final QualitySelectionCallback callback;
    public final ArrayList qualities;
    public final int position;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public EpisodeClickListenerG(QualitySelectionCallback callback, ArrayList qualities, int position, LatestEpisodes episode, Dialog dialog, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.qualities = qualities;
        this.position = position;
        this.episode = episode;
        this.dialog = dialog;
    }

    public EpisodeClickListenerG(QualitySelectionCallback callback, LatestEpisodes episode, ArrayList qualities, int position, Dialog dialog) {
        this(callback, qualities, position, episode, dialog, 3);
    }

    @Override
    public void onClick(View v) {
        String url = ((EpisodeItem) qualities.get(position)).url;
        if (kind == 0) {
            DrawableUtil.startOutsidePlayer(callback.owner.outer.context, url, episode.getName(), callback.owner.outer.settingsManager, DrawableUtil.VLC);
        } else if (kind == 1) {
            DrawableUtil.startOutsidePlayer(callback.owner.outer.context, url, episode.getName(), callback.owner.outer.settingsManager, DrawableUtil.MX_PLAYER);
        } else if (kind == 2) {
            DrawableUtil.startOutsidePlayer(callback.owner.outer.context, url, episode.getName(), callback.owner.outer.settingsManager, DrawableUtil.WEB_VIDEO_CASTER);
        } else {
            AdConfigHolder.AdConfigKeys.playEpisode(callback.owner, episode, url);
        }
        dialog.hide();
    }
}
