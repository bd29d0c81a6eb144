/*
 * Receives the qualities found for one of an episode's video sources and routes them to the
 * DetailsPresenter that requested them. When has is true and a list is present, a dialog lists
 * each quality label and hands the choice to a ServerQualityChoiceListener. A null list shows a
 * toast instead. When has is false, the first entry's URL and the MediaSource at index go straight
 * to owner.onQualitySelected, and the URL is logged.
 */
package app.ads.click;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;

import episodes.EpisodeItem;
import episodes.MediaSource;
import extractor.MediaQualityLoader;
import logging.Logger;

import java.util.ArrayList;

public class ServerQualityCallback implements MediaQualityLoader.QualityCallback {
    /**
     * The presenter also supplies, through owner.outer, the context used for the dialog and the
     * toasts.
     */
    public final DownloadRecordHolder.DetailsPresenter owner;
    public final EpisodeItem series;
    public final int index;

    public ServerQualityCallback(DownloadRecordHolder.DetailsPresenter owner, EpisodeItem series, int index) {
        this.owner = owner;
        this.series = series;
        this.index = index;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<streams.EpisodeItem> qualities, boolean has) {
        if (has) {
            if (qualities != null) {
                // Labels keep the list's order, so dialog item i maps to qualities.get(i).
                CharSequence[] items = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    items[i] = qualities.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.outer.context.getString(R.string.select_qualities)).setCancelable(true).setItems(items,new ServerQualityChoiceListener(this,series, qualities,index));
                builder.show();
            } else {
                Toast.makeText(owner.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }

        } else {
            // index is both the position passed on and the lookup into the episode's video list,
            // so it must be within that list, and qualities must hold at least one entry.
            owner.onQualitySelected(series, index, qualities.get(0).url, (MediaSource) series.getVideos().get(index));
            Logger.log("URL IS :%s", qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        // A load failure only shows a toast, and the presenter receives no selection.
        Toast.makeText(owner.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
};
