/*
 * Implements MediaQualityLoader's callback for one episode. The StreamHandler supplies the
 * activity, and the history entry, cast info and media are kept so that whichever quality is
 * picked plays with them through playStream or StreamChoiceClickListener.
 */
package com.pritania.ui.animes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;

import java.util.ArrayList;

import app.ads.click.StreamChoiceClickListener;
import cast.CastMediaInfo;
import extractor.MediaQualityLoader;
import streams.EpisodeItem;

/**
 * Receives the qualities resolved from the video the user chose for an episode: several are
 * offered in a list, a single one is played at once.
 */
public class AnimeEpisodeHolder implements MediaQualityLoader.QualityCallback {
    public final AnimeDetailsActivity.StreamHandler binder;
    public final History history;
    public final CastMediaInfo castInfo;
    public final Media media;

    public AnimeEpisodeHolder(AnimeDetailsActivity.StreamHandler binder, History history, CastMediaInfo castInfo, Media media) {
        this.binder = binder;
        this.history = history;
        this.castInfo = castInfo;
        this.media = media;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean multiple) {
        // When multiple is true, the dialog gets one row per quality, labelled by that quality's
        // text, and StreamChoiceClickListener plays the row that is tapped.
        if (multiple) {
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                labels[i] = qualities.get(i).quality;
            }
            new AlertDialog.Builder(binder.outer, R.style.MyAlertDialogTheme)
                    .setTitle(binder.outer.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(labels, new StreamChoiceClickListener(this, qualities, history, castInfo, media))
                    .show();
        } else {
            // When multiple is false the first quality plays at once; an empty list would throw at
            // get(0).
            AnimeDetailsActivity.playStream(binder.outer, qualities.get(0).url, history, castInfo, media);
        }
    }

    @Override
    public void onError() {
        // Any failure shows a short generic toast and plays nothing.
        Toast.makeText(binder.outer, "Error", Toast.LENGTH_SHORT).show();
    }
}
