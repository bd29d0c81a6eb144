/*
 * Handles the server list loaded for a home-screen episode. With showChoice set, it lists each
 * entry's quality label in a Select Server dialog whose taps go to QualityItemClickListener.
 * Otherwise it plays the first entry at once through playEpisodeFromServer and logs its url.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import extractor.MediaQualityLoader;
import streams.EpisodeItem;

public class ServerLinkCallback implements MediaQualityLoader.QualityCallback {

    public final HomeFragment.HomeSectionHolder owner;

    public final LatestEpisodes episode;

    public ServerLinkCallback(HomeFragment.HomeSectionHolder owner, LatestEpisodes episode)
    {
        this.owner = owner;
        this.episode = episode;

    }



    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> options, boolean showChoice) {
        if (showChoice) {
            if (options != null) {
                // Item i in the dialog is the label of options.get(i), which keeps dialog
                // positions aligned with the list given to the click listener.
                CharSequence[] sequences = new CharSequence[options.size()];


                for (int i = 0; i < options.size(); i++) {
                    sequences[i] = options.get(i).quality;

                }

                AlertDialog.Builder builder = new AlertDialog.Builder(owner.fragment.context, R.style.MyAlertDialogTheme);

                builder.setTitle("Select Server");
                builder.setCancelable(true);


                builder.setItems(sequences, new QualityItemClickListener(this, options, this.episode));

                builder.show();


            } else {

                Toast.makeText(owner.fragment.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {


            // In this branch options must be non-null and non-empty; the url that is logged is the
            // one just played.
            owner.playEpisodeFromServer(this.episode, options.get(0).url, 0);
            logging.Logger.log("URL IS :" + options.get(0).url);
        }
    }

    @Override
    public void onError() {

        Toast.makeText(owner.fragment.context, "Error", Toast.LENGTH_SHORT).show();

    }
}
