/*
 * Callback handed to MediaQualityLoader for an episode of the serie shown in ValleVoActivity. When
 * qualities arrive with the multiple flag, their labels fill a cancelable dialog and the tapped
 * entry's URL plays. Otherwise the first quality plays at once. Playback always goes through
 * ValleVoActivity.playStream with the stored history, cast info and media, and a load error shows
 * a short toast.
 */
package com.pritania.ui.vallevo;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;

import java.util.ArrayList;

import cast.CastMediaInfo;
import extractor.MediaQualityLoader;
import streams.EpisodeItem;

/**
 * Receives the qualities resolved from the video the user chose for an episode of the serie:
 * several are offered in a list and the chosen one plays, a single one plays at once.
 */
public class SerieEpisodeHolder implements MediaQualityLoader.QualityCallback {
    /**
     * binder.outer is the activity, used both as the dialog's context and to start the player.
     */
    public final ValleVoActivity.StreamHandler binder;
    public final CastMediaInfo castInfo;
    public final History history;
    public final Media media;

    public SerieEpisodeHolder(ValleVoActivity.StreamHandler binder, CastMediaInfo castInfo, History history, Media media) {
        this.binder = binder;
        this.castInfo = castInfo;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean multiple) {
        if (multiple) {
            // labels[i] pairs with qualities.get(i), so the dialog's index picks the same entry:
            // tapping the second label plays qualities.get(1).url.
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                labels[i] = qualities.get(i).quality;
            }
            // Cancelling the dialog plays nothing.
            new AlertDialog.Builder(binder.outer, R.style.MyAlertDialogTheme)
                    .setTitle(binder.outer.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(labels, (d, which) -> ValleVoActivity.playStream(binder.outer, qualities.get(which).url, history, castInfo, media))
                    .show();
        } else {
            // With multiple false the first entry is read directly, so the list must hold at least
            // one quality here.
            ValleVoActivity.playStream(binder.outer, qualities.get(0).url, history, castInfo, media);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(binder.outer, "Error", Toast.LENGTH_SHORT).show();
    }
}
