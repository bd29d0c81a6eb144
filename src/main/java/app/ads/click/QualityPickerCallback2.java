/*
 * Receives the qualities found for an episode link of a DownloadRecordHolder, then either lets the
 * user pick one in a dialog or passes a single URL straight on. When has is true and a list is
 * present, each quality label becomes a dialog item, and the choice goes to a
 * QualityChoiceListener along with the episode, links and index. A null list shows a short toast
 * instead. When has is false, the first entry's URL goes to owner.onQualitySelected.
 */
package app.ads.click;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;

import episodes.EpisodeItem;
import extractor.MediaQualityLoader;

import java.util.ArrayList;
import java.util.List;

public class QualityPickerCallback2 implements MediaQualityLoader.QualityCallback {
    public final DownloadRecordHolder owner;
    public final EpisodeItem episode;
    public final List links;
    public final int index;

    public QualityPickerCallback2(DownloadRecordHolder owner, EpisodeItem episode, List links, int index) {
        this.owner = owner;
        this.episode = episode;
        this.links = links;
        this.index = index;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<streams.EpisodeItem> qualities, boolean has) {
        if (has) {
            if (qualities != null) {
                // Labels keep the list's order, so dialog item i maps to qualities.get(i); for
                // example, with three qualities, picking the second item refers to
                // qualities.get(1).
                CharSequence[] items = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    items[i] = qualities.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.context.getString(R.string.select_qualities)).setCancelable(true).setItems(items,new QualityChoiceListener(this,episode, qualities,links,index));
                builder.show();
            } else {
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }

        } else {
            // This branch reads element 0 directly, so when has is false the loader must supply at
            // least one entry.
            owner.onQualitySelected(episode, qualities.get(0).url, links, index);
        }
    }

    @Override
    public void onError() {
        // A load failure only shows a toast, and no selection is made.
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
