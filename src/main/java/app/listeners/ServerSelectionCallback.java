/*
 * Receives the qualities loaded for a home-screen episode. It either offers them in a dialog
 * titled with the select_qualities string, whose taps go to QualityItemClickListener, or plays the
 * first one directly through HomeFragment.HomeSectionHolder.playEpisode. A null list with showList
 * set only produces a NULL toast, and a load failure only an Error toast.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import extractor.MediaQualityLoader;
import streams.EpisodeItem;

public class ServerSelectionCallback implements MediaQualityLoader.QualityCallback {

    public final HomeFragment.HomeSectionHolder owner;

    public final LatestEpisodes episode;

    public ServerSelectionCallback(HomeFragment.HomeSectionHolder owner, LatestEpisodes episode) {
        this.owner = owner;
        this.episode = episode;

    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean showList) {
        if (showList) {

            if (qualities != null) {
                // Labels follow list order, so dialog position i maps to qualities.get(i) in the
                // list passed to the item listener.
                CharSequence[] sequences = new CharSequence[qualities.size()];


                for (int i = 0; i < qualities.size(); i++) {
                    sequences[i] = qualities.get(i).quality;
                }


                AlertDialog.Builder builder = new AlertDialog.Builder(owner.fragment.context, R.style.MyAlertDialogTheme);
                String SelectQuality = owner.fragment.context.getString(R.string.select_qualities);
                builder.setTitle(SelectQuality);
                builder.setCancelable(true);


                builder.setItems(sequences, new QualityItemClickListener(this, qualities, episode));

                builder.show();


            } else {

                Toast.makeText(owner.fragment.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {


            // Expects qualities to be non-null and non-empty when showList is false; only the
            // first entry's url is played.
            HomeFragment.HomeSectionHolder.playEpisode(owner, episode, qualities.get(0).url);
        }
    }

    @Override
    public void onError() {

        Toast.makeText(owner.fragment.context, "Error", Toast.LENGTH_SHORT).show();

    }
}
