/*
 * Turns the qualities resolved for a history episode into playback through
 * RequestCodes.playEpisode. It passes this holder's cast info, history and position along with the
 * chosen url. The context comes from the list adapter, reached through viewHolder.outer.owner.
 */
package app.ui.playback;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.local.entity.History;

import java.util.ArrayList;

import app.ui.playback.EpisodeListHandler.RequestCodes;
import cast.CastMediaInfo;
import extractor.MediaQualityLoader;
import streams.EpisodeItem;

/**
 * Receives the qualities resolved from the video the user chose for an episode of the history:
 * several are offered in a list and the chosen one plays, a single one plays at once.
 */
public class SerieDownloadHolder implements MediaQualityLoader.QualityCallback {
    /** The entry's details callback, which holds the history row. */
    public final RequestCodes.HistoryRemoveCallback viewHolder;
    public final CastMediaInfo castInfo;
    public final History history;
    /** The index of the chosen video among the episode's videos. */
    public final int position;

    public SerieDownloadHolder(RequestCodes.HistoryRemoveCallback viewHolder, CastMediaInfo castInfo, History history, int position) {
        this.viewHolder = viewHolder;
        this.castInfo = castInfo;
        this.history = history;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean multiple) {
        // When there are several qualities, the user picks one; label i is qualities[i].quality,
        // so a tap on the second of [480p, 720p] plays the 720p url.
        if (multiple) {
            Context context = viewHolder.outer.owner.context;
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                labels[i] = qualities.get(i).quality;
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(context.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(labels, (d, which) -> RequestCodes.playEpisode(viewHolder.outer, castInfo, history, position, qualities.get(which).url))
                    .show();
        } else {
            // A single quality plays at once; qualities must hold at least one item, or get(0)
            // throws.
            RequestCodes.playEpisode(viewHolder.outer, castInfo, history, position, qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        // A failed load only shows a short fixed toast; nothing plays.
        Toast.makeText(viewHolder.outer.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
