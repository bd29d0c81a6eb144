package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import extractor.MediaQualityLoader;
import streams.EpisodeItem;

/**
 * Handles the loaded qualities for one episode. It either lets the user pick from a list or plays
 * the first entry straight away.
 */
public class QualitySelectionCallback implements MediaQualityLoader.QualityCallback {

    public final AdConfigHolder.AdConfigKeys owner;

    public final LatestEpisodes episode;

    public QualitySelectionCallback(AdConfigHolder.AdConfigKeys owner,LatestEpisodes episode)
    {
        this.owner = owner;
        this.episode = episode;

    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean showList) {
        if (showList) {

            if (qualities != null) {
                // Label i is qualities.get(i).name, so a chosen dialog position maps back to the
                // same list entry.
                CharSequence[] sequences = new CharSequence[qualities.size()];


                for (int i = 0; i < qualities.size(); i++) {
                    sequences[i] = qualities.get(i).quality;
                }


                AlertDialog.Builder builder = new AlertDialog.Builder(owner.outer.context, R.style.MyAlertDialogTheme);
                String SelectQuality = owner.outer.context.getString(R.string.select_qualities);
                builder.setTitle(SelectQuality);
                builder.setCancelable(true);


                // The listener gets the same list the labels came from, which keeps positions and
                // entries aligned.
                builder.setItems(sequences, new QualityItemClickListener(this, episode, qualities));

                builder.show();


            } else {

                Toast.makeText(owner.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {


            // Without the list, the first quality plays directly, which needs a non-null,
            // non-empty list.
            AdConfigHolder.AdConfigKeys.playEpisode(owner,episode, qualities.get(0).url);
        }
    }

    @Override
    public void onError() {

        Toast.makeText(owner.outer.context, "Error", Toast.LENGTH_SHORT).show();

    }
}
