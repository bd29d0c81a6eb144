/*
 * Reacts to the season spinner by rebuilding the episode list. The picked Season is read from the
 * spinner's adapter, and its episodes go into a new DownloadHandler together with the screen's
 * settings, its repository and the serie. That adapter then replaces the list's previous one.
 * onNothingSelected leaves the current list as it is.
 */
package app.vallevo.callbacks;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

import seasons.Season;

/**
 * The series screen's season picker: lists the episodes of the chosen season of the serie.
 */
public class SeasonSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ValleVoActivity activity;
    public final Media media;

    public SeasonSelectedListener(ValleVoActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The spinner's adapter must hold a Season at every position, or this cast throws
        // ClassCastException.
        Season season = (Season) adapterView.getItemAtPosition(position);
        // A new list is made on every choice, so it always shows the season just chosen.
        activity.binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(activity));
        // The handler gets the serie and the season as well as the episodes, which are set on it
        // separately on the next line.
        DownloadHandler episodes = new DownloadHandler(activity, activity.settingsManager, activity.mediaRepository, media, season);
        episodes.setEpisodes(season.getEpisodes());
        activity.binding.recyclerViewEpisodes.setAdapter(episodes);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
