/*
 * Receives the qualities resolved from a link and either plays the first at once or offers all of
 * them in a dialog. The dialog's click listener gets the link and the full quality list, so a pick
 * plays through the same row. Failures end in a short generic toast.
 */
package lists;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;

import java.util.ArrayList;

import adapters.ListActionLauncher;
import app.listeners.StreamSelectionListener;
import extractor.MediaQualityLoader;
import streams.EpisodeItem;
import videos.EpisodeData;

/**
 * The qualities resolved from one link of a title's link list (holder is its row): several are
 * offered in a list, one plays at once, through the static playVideo of the row,
 * as StreamSelectionListener's kind 6 plays it.
 */
public class ListActionHandler implements MediaQualityLoader.QualityCallback {
    /**
     * Provides, through holder.outer, the context the dialog and the toast need.
     */
    public final ListActionLauncher.ViewHolder holder;
    public final EpisodeData link;

    public ListActionHandler(ListActionLauncher.ViewHolder holder, EpisodeData link) {
        this.holder = holder;
        this.link = link;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean showList) {
        // With showList false only the first quality is used, so the list must then hold at least
        // one entry.
        if (!showList) {
            ListActionLauncher.ViewHolder.playVideo(holder, link, qualities.get(0).url);
            return;
        }
        // Labels keep the list's order, so the index a click reports picks the same entry in
        // qualities: clicking the third label means qualities.get(2).
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
            labels[i] = qualities.get(i).quality;
        }
        // Uses the app's alert theme and a title taken from a string resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
        builder.setTitle(holder.outer.context.getString(R.string.select_qualities));
        // Back or an outside tap closes the dialog without calling the listener, so nothing plays.
        builder.setCancelable(true);
        builder.setItems(labels, new StreamSelectionListener(this, link, qualities));
        builder.show();
    }

    @Override
    public void onError() {
        // Shows the same fixed, untranslated message whatever failed.
        Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
