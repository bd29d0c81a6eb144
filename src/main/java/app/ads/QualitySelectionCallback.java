/*
 * Quality callback for one episode: when the loader reports qualities, it either asks the user to
 * pick one in a dialog or plays the first entry at once through the interstitial-ads holder. The
 * dialog's item clicks go to a stream click listener that receives this callback, the episode, the
 * quality list and the position. Load errors show a short toast.
 */
package app.ads;

import android.content.Context;
import android.widget.Toast;


import app.ads.click.StreamClickListener;

import extractor.MediaQualityLoader;

import com.pritania.R;

import java.util.ArrayList;

import episodes.EpisodeItem;


public class QualitySelectionCallback implements MediaQualityLoader.QualityCallback {
    public final InterstitialAdsHelper.InterstitialAdsHolder owner;
    public final Context context;
    public final EpisodeItem item;
    public final int position;

    public QualitySelectionCallback(InterstitialAdsHelper.InterstitialAdsHolder owner, Context holder, EpisodeItem item, int position) {
        this.owner = owner;
        this.context = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onError() {
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQualitiesLoaded(ArrayList<streams.EpisodeItem> episodeArrayList, boolean showChooser) {
        if (showChooser) {
            if (episodeArrayList != null) {
                // Labels keep list order, so the index the dialog reports points at the same entry
                // in episodeArrayList, e.g. qualities 720p and 1080p give index 1 for 1080p.
                CharSequence[] charSequenceArrayListOptions = new CharSequence[episodeArrayList.size()];
                for (int m = 0; m < episodeArrayList.size(); m++) {
                    charSequenceArrayListOptions[m] = episodeArrayList.get(m).quality;
                }
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                    String title = context.getString(R.string.select_qualities);
                    builder.setTitle(title);
                    // Cancelable, so the user can back out and nothing plays.
                    builder.setCancelable(true);
                    StreamClickListener listener = new StreamClickListener(this, item, episodeArrayList, position);
                    builder.setItems(charSequenceArrayListOptions, listener);
                    builder.show();
            } else {
                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // With showChooser false the first entry's url is played, so the list must be non-null
            // and hold at least one item on this path.
            owner.playEpisode(item, episodeArrayList.get(0).url, position);
        }
    }
}
