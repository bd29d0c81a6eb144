/*
 * Receives the stream qualities extracted for an episode and either lets the user pick one or
 * plays the first directly. With showChoices set, each entry's quality label fills an alert dialog
 * whose clicks go to a StreamChoiceClickListener holding the list, labels, playback controller and
 * history; without it, playEpisode starts item 0. Load errors show a short toast.
 */
package app.ui.playback;

import app.ui.playback.EpisodeListHandler.RequestCodes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;

import app.ads.click.StreamChoiceClickListener;
import cast.CastMediaInfo;
import extractor.MediaQualityLoader;
import streams.EpisodeItem;

import java.util.ArrayList;

public class QualityPickerListener implements MediaQualityLoader.QualityCallback {

    public final RequestCodes.HistoryDeleteCallback owner;
    public final CastMediaInfo playbackController;

    public QualityPickerListener(RequestCodes.HistoryDeleteCallback owner, CastMediaInfo playbackController) {
        this.owner = owner;
        this.playbackController = playbackController;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> result, boolean showChoices) {
        if (showChoices) {
            if (result != null) {
                // Labels are copied in list order, so dialog row i maps to result index i; an
                // empty list yields a dialog with no rows.
                CharSequence[] qualities = new CharSequence[result.size()];
                for (int i = 0; i < result.size(); i++) {
                    qualities[i] = result.get(i).quality;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(owner.outer.owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.outer.owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qualities, new StreamChoiceClickListener(this, result, qualities, playbackController, owner.history));
                builder.show();
            } else {
                Toast.makeText(owner.outer.owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            //directly play source
            RequestCodes.playEpisode(owner.outer, playbackController, owner.history, 0, result.get(0).url);
        }
    }


    @Override
    public void onError() {
        Toast.makeText(owner.outer.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
