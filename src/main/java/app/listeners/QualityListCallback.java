/*
 * Receives the qualities found for an episode and starts playback. When needsSelection is true, it
 * shows a dialog labelled with each item's quality and sends taps to StreamSelectionListener with
 * this callback, the episode and the list; a null list only shows a "NULL" toast. When no
 * selection is needed, it plays the first item's URL at once, and errors show an "Error" toast.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import extractor.MediaQualityLoader;
import streams.EpisodeItem;

public class QualityListCallback implements MediaQualityLoader.QualityCallback{
    public final EpisodeListFragment.EpisodeListPresenter parent;
    public final LatestEpisodes episodes;

    public QualityListCallback(EpisodeListFragment.EpisodeListPresenter parent, LatestEpisodes episodes) {
        this.parent = parent;
        this.episodes = episodes;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualityList, boolean needsSelection) {
        // The null check sits only inside this branch, so with needsSelection false the list must
        // be non-null and non-empty, or get(0) throws.
        if(needsSelection) {
            if (qualityList != null) {
                // Create qualities array
                CharSequence[] qualities = new CharSequence[qualityList.size()];
                // Labels are built in list order, so the tapped index maps back to the same
                // EpisodeItem.
                for (int i = 0; i < qualityList.size(); i++) {
                    qualities[i] = qualityList.get(i).quality;
                }

                // Show quality selection dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(parent.fragment.context, R.style.MyAlertDialogTheme);
                builder.setTitle(parent.fragment.context.getString(R.string.select_qualities));
                builder.setCancelable(true);

                // Capture all required local variables
                final LatestEpisodes episodesRef = episodes;
                final ArrayList qualityListRef = qualityList;

                builder.setItems(qualities, new StreamSelectionListener(this,episodesRef,qualityListRef));

                // An empty but non-null list still opens the dialog, just with no rows to tap.
                builder.show();
            } else {
                Toast.makeText(parent.fragment.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        }
            else{
            // If no selection needed, directly play the first quality
                parent.playEpisode(episodes, qualityList.get(0).url, 0);
            }

    }

    @Override
    public void onError() {
        Toast.makeText(parent.fragment.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
