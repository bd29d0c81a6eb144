/*
 * Receives the result of a quality lookup for one episode download. With several qualities it
 * shows a titled list dialog whose taps go to a kind 0 QualityChoiceListener. With a single result
 * it downloads the first url at once. The owning adapter supplies the context and the download
 * method, and source, qualities and position pass through unchanged.
 */
package app.ads.click;

import android.widget.Toast;

import com.pritania.R;

import episodes.EpisodeItem;
import extractor.MediaQualityLoader;

import java.util.ArrayList;
import java.util.List;

public class QualityPickerCallback implements MediaQualityLoader.QualityCallback {
public final EpisodeDownloadAdapter owner;
    public final EpisodeItem source;
    public final List qualities;
    public final int position;



    @Override
    public void onQualitiesLoaded(final ArrayList<streams.EpisodeItem> results, boolean multiple) {
        if (multiple) {
            if (results != null) {
                // Labels are filled in the same order as results, so the index the dialog reports
                // selects the matching url.
                CharSequence[] strArr = new CharSequence[results.size()];
                for (int i = 0; i < results.size(); i++) {
                    strArr[i] = results.get(i).quality;
                }

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder( this.owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(strArr, new QualityChoiceListener(this, source, results, qualities, position));
                builder.show();
            } else {
                // With multiple set and a null list, a short toast is shown and nothing downloads.
                Toast.makeText(this.owner.context, "NULL", 0).show();
            }
        } else {
            // In the single case, results must be non-null and non-empty, or get(0) throws.
            this.owner.download(this.source, results.get(0).url, this.qualities, this.position);

        }
    }

    @Override
    public void onError() {
        Toast.makeText(this.owner.context, "Error", 0).show();
    }

    public QualityPickerCallback(EpisodeDownloadAdapter episodeDownloadAdapter, EpisodeItem episodeItem, List arrayList, int position) {
        this.owner = episodeDownloadAdapter;
        this.source = episodeItem;
        this.qualities = arrayList;
        this.position = position;
    }
}
