/*
 * Created with the history entry and the source position, then set as a MediaQualityLoader's
 * callback. Every outcome that plays goes through play, which hands the chosen url to
 * EpisodeListHandler.RequestCodes.playEpisode with the same media, history and position. The
 * context for the dialog and the toast comes from callback.outer.owner.
 */
package episodes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.local.entity.History;

import java.util.ArrayList;

import app.ui.playback.EpisodeListHandler;
import cast.CastMediaInfo;
import extractor.MediaQualityLoader;

/**
 * The qualities the link resolver found for the source a history entry's episode was chosen from:
 * with several the viewer picks one, else the one resolved plays.
 */
public final class HistoryQualityCallback implements MediaQualityLoader.QualityCallback {
    public final EpisodeListHandler.RequestCodes.HistoryDeleteCallback callback;
    public final CastMediaInfo mediaInfo;
    public final History history;
    public final int position;

    public HistoryQualityCallback(EpisodeListHandler.RequestCodes.HistoryDeleteCallback callback, CastMediaInfo mediaInfo, History history, int position) {
        this.callback = callback;
        this.mediaInfo = mediaInfo;
        this.history = history;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<streams.EpisodeItem> qualities, boolean multiple) {
        // With a single link there is nothing to choose; the loader only reports success with a
        // non-empty list, so index 0 exists.
        if (!multiple) {
            play(qualities.get(0).url);
            return;
        }
        // The labels follow the list order, so a tapped row's index picks the matching url; three
        // qualities give three rows, and tapping the second plays qualities.get(1).
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
            labels[i] = qualities.get(i).quality;
        }
        new AlertDialog.Builder(callback.outer.owner.context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setCancelable(true)
                .setItems(labels, (dialog, which) -> play(qualities.get(which).url))
                .show();
    }

    @Override
    public void onError() {
        // Only a fixed toast is shown; nothing plays.
        Toast.makeText(callback.outer.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }

    private void play(String url) {
        EpisodeListHandler.RequestCodes.playEpisode(callback.outer, mediaInfo, history, position, url);
    }
}
