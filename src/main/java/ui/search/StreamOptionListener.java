/*
 * Handles one tap in a serie row's player chooser. It reads the URL of the quality at index, then
 * either hands it with the first episode's name to an outside player, or starts it in the app
 * through the row's startStream. It then hides the chooser, whichever branch ran.
 */
package ui.search;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;

import java.util.ArrayList;

import episodes.Episode;
import seasons.Season;
import streams.EpisodeItem;
import util.DrawableUtil;

/**
 * A button of the player chooser that a serie search row's quality list (ClickC) opens: 0, 1 and 2 play the chosen quality in an
 * outside player through DrawableUtil, any other kind in the app's player; the chooser then hides.
 */
public final class StreamOptionListener implements View.OnClickListener {
    public final int kind;
    /**
     * ClickC's parent is the row, and the row's owner is the adapter, so parent.parent.owner gives
     * the context and image loader.
     */
    public final MediaStreamActions.ActivityCounter.ClickC parent;
    public final ArrayList qualities;
    public final int index;
    public final Media media;
    public final Dialog dialog;

    public StreamOptionListener(MediaStreamActions.ActivityCounter.ClickC parent, ArrayList qualities, int index, Media media, Dialog dialog, int kind) {
        this.kind = kind;
        this.parent = parent;
        this.qualities = qualities;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
    }

    public StreamOptionListener(MediaStreamActions.ActivityCounter.ClickC parent, Media media, ArrayList qualities, int index, Dialog dialog) {
        // The five-argument form fixes kind to 3, outside 0..2, so it always plays in the app's
        // player.
        this(parent, qualities, index, media, dialog, 3);
    }

    @Override
    public void onClick(View v) {
        // qualities must hold streams.EpisodeItem entries, and index must lie inside the list;
        // otherwise this throws before any player opens and the dialog stays up.
        String url = ((EpisodeItem) qualities.get(index)).url;
        MediaStreamActions owner = parent.parent.owner;
        if (kind >= 0 && kind <= 2) {
            // As in QualityOptionListener, the outside players get the first episode of the first season.
            Episode episode = (Episode) ((Season) media.getSeasons().get(0)).getEpisodes().get(0);
            if (kind == 0) {
                DrawableUtil.launchExternalPlayer(owner.context, url, episode, owner.imageLoader);
            } else if (kind == 1) {
                DrawableUtil.launchAlternatePlayer(owner.context, url, episode, owner.imageLoader);
            } else {
                DrawableUtil.launchWebPlayer(owner.context, url, episode, owner.imageLoader);
            }
        } else {
            // startStream calls play with source 3, so an in-app pick from here is recorded with
            // the live-stream source number and no episode.
            parent.parent.startStream(media, url, media.getId());
        }
        dialog.hide();
    }
}
