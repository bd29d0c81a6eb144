/*
 * On a tap, takes the link of the quality at index and hands it, with the holder's media and the
 * screen's settings, to one of three DrawableUtil openers chosen by mode. The chooser dialog is
 * hidden afterwards.
 */
package app.vallevo.callbacks;

import android.app.Dialog;
import android.view.View;

import com.pritania.ui.vallevo.SerieEpisodeHolder;
import com.pritania.ui.vallevo.ValleVoActivity;

import java.util.ArrayList;

import cast.CastMediaInfo;
import streams.EpisodeItem;
import util.DrawableUtil;

/**
 * The outside players' rows of the player chooser of an episode chosen on the series screen: the
 * chosen quality's link opens in Web Video Caster (0), VLC (1) or MX Player (2), then the chooser
 * hides.
 */
public final class SerieStreamClickListener implements View.OnClickListener {
    public final SerieEpisodeHolder holder;
    /**
     * This is a raw list, and every entry must be a streams.EpisodeItem, because onClick casts the
     * entry at index.
     */
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;
    public final int mode;

    public SerieStreamClickListener(SerieEpisodeHolder holder, CastMediaInfo castInfo, ArrayList qualities, int index, Dialog dialog, int mode) {
        this.holder = holder;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The screen is reached through the holder's binder, so the holder has to be bound to a
        // ValleVoActivity.
        ValleVoActivity activity = holder.binder.outer;
        String url = ((EpisodeItem) qualities.get(index)).url;
        if (mode == 0) {
            DrawableUtil.openMediaInAltPlayer(activity, url, holder.media, activity.settingsManager);
        } else if (mode == 1) {
            DrawableUtil.openMedia(activity, url, holder.media, activity.settingsManager);
        } else {
            DrawableUtil.openMediaAlternate(activity, url, holder.media, activity.settingsManager);
        }
        // hide, not dismiss, so the dialog object stays alive and can be shown again.
        dialog.hide();
    }
}
