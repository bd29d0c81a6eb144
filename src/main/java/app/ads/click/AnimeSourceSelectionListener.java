/*
 * Spinner selection listener that rebuilds the anime episode list for the chosen season. It reads
 * the season's id, name and URL, builds a new AdManager2 adapter from them plus the activity's
 * services and the media's fields, fills it with the season's episodes and attaches it to the
 * episode RecyclerView.
 */
package app.ads.click;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;

import seasons.Season;

public class AnimeSourceSelectionListener implements AdapterView.OnItemSelectedListener {

    public final AnimeDetailsActivity activity;
    public final Media media;

    public AnimeSourceSelectionListener(AnimeDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        AnimeDetailsActivity ctx = activity;
        // finishAffinity only asks the task's activities to finish; it does not return, so the
        // rest of this method still runs.
        if (!ctx.initialized) {
            ctx.finishAffinity();
        }

        // Every spinner item must be a Season, or this cast throws ClassCastException.
        Season item =
                (Season) adapterView.getItemAtPosition(position);

        // The numeric id becomes a decimal string for the adapter, so an id of 42 is passed as
        // "42".
        String epId = String.valueOf(item.getId());
        String name = item.getName();
        String epUrl = item.getUrl();

        activity.binding.recyclerViewEpisodes.setLayoutManager(
                new LinearLayoutManager(activity));
        activity.binding.recyclerViewEpisodes.setHasFixedSize(true);

        // A fresh adapter replaces the old one on every selection, so nothing from the previous
        // season's adapter carries over.
        activity.episodeAdapter = new AdManager2(
                media.getId(),
                epUrl,
                epId,
                name,
                ctx.preferences,
                ctx.authManager,
                ctx.settingsManager,
                ctx.repository,
                media.getTitle(),
                media.getPremium(),
                ctx.tokenManager,
                ctx,
                media.getPosterPath(),
                media,
                ctx.castContext,
                media.getBackdropPath()
        );

        activity.episodeAdapter.episodes = item.getEpisodes();
        activity.episodeAdapter.notifyDataSetChanged();
        activity.binding.recyclerViewEpisodes.setAdapter(activity.episodeAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }}
