/*
 * Handles the result of a quality lookup for a download sent to an external app. It remembers the
 * adapter, the episode, the raw source list and the chosen source index, so whichever path runs
 * can call the adapter's downloadExternal with the right source. A multiple result becomes a
 * titled, cancelable list dialog of quality labels. A tap on that dialog is handled by
 * QualityChoiceListener with the same inputs.
 */
package app.ads.click;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;

import java.util.ArrayList;
import java.util.List;

import episodes.EpisodeItem;
import extractor.MediaQualityLoader;

/**
 * Receives the resolved qualities for one episode download handed to an outside app (the settings'
 * outside downloader): several are offered in a list (QualityChoiceListener kind 1), a single one
 * goes to the app at once.
 */
public class ExternalQualityPickerCallback implements MediaQualityLoader.QualityCallback {
    public final EpisodeDownloadAdapter owner;
    public final EpisodeItem source;
    public final List qualities;
    public final int position;

    public ExternalQualityPickerCallback(EpisodeDownloadAdapter owner, EpisodeItem source, List qualities, int position) {
        this.owner = owner;
        this.source = source;
        this.qualities = qualities;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<streams.EpisodeItem> results, boolean multiple) {
        if (!multiple) {
            // With a single result, the first entry's URL is used directly and no dialog appears.
            owner.downloadExternal(source, results.get(0).url, qualities, position);
        } else if (results != null) {
            // Labels keep the order of the results, so dialog item i maps to results.get(i). For
            // example, with three results, tapping the second label selects results index 1.
            CharSequence[] labels = new CharSequence[results.size()];
            for (int i = 0; i < results.size(); i++) {
                labels[i] = results.get(i).quality;
            }
            new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme)
                    .setTitle(owner.context.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(labels, new QualityChoiceListener(this, source, results, qualities, position))
                    .show();
        } else {
            // Reached only when multiple is true and results is null.
            Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        // A failed lookup only shows a toast, and nothing is downloaded.
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
