/*
 * Acts as the quality callback of an episode screen. It plays the first quality at once when no
 * list is wanted; otherwise it lists the labels, and StreamSelectionListener acts on the choice
 * with this handler, the qualities and the episode.
 */
package download;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;

import java.util.ArrayList;

import app.listeners.StreamSelectionListener;
import extractor.MediaQualityLoader;
import streams.EpisodeItem;

/**
 * The qualities resolved from the link of the episode an episode screen (activity) shows: several
 * are offered in a list, where a choice goes to the player chooser or the app's player; one plays
 * at once.
 */
public class EpisodeHandler implements MediaQualityLoader.QualityCallback {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public EpisodeHandler(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean showList) {
        // With showList false, the first quality plays, so the list must not be empty.
        if (!showList) {
            activity.playEpisode(episode, qualities.get(0).url);
            return;
        }
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
            labels[i] = qualities.get(i).quality;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
        builder.setTitle(activity.getString(R.string.select_qualities));
        builder.setCancelable(true);
        // The labels are built in list order, so the index tapped matches the quality the listener
        // reads.
        builder.setItems(labels, new StreamSelectionListener(this, qualities, episode));
        builder.show();
    }

    @Override
    public void onError() {
        // The toast carries no detail of the failure.
        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
