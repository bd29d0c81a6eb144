/*
 * Lists the episodes of one CastMediaInfo season. Each row is the platform's one-line list item,
 * labelled with the episode number and name. A tap hands the season and the row's position to the
 * EpisodeChooser, which does the playing.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cast.CastMediaInfo;
import episodes.EpisodeItem;

/**
 * The player's episodes panel: the episodes of the season in play (number and name); a tapped
 * episode plays in the player.
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeHolder> {
    /** What playing an episode of the season is, for a serie or an anime. */
    public interface EpisodeChooser {
        /**
         * position indexes season.getEpisodes(), the same list the rows are built from.
         */
        void play(CastMediaInfo season, int position);
    }

    public final CastMediaInfo season;
    public final EpisodeChooser chooser;

    public EpisodeAdapter(CastMediaInfo season, EpisodeChooser chooser) {
        this.season = season;
        this.chooser = chooser;
    }

    @NonNull
    @Override
    public EpisodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the platform's simple_list_item_1 layout, whose single TextView has the id
        // android.R.id.text1.
        return new EpisodeHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeHolder holder, int position) {
        EpisodeItem episode = season.getEpisodes().get(position);
        // For example, episode 3 named "Pilot" is shown as "E3 : Pilot".
        holder.name.setText("E" + episode.getEpisodeNumber() + " : " + episode.getName());
        // The position is read when the row is tapped, not when it is bound. A row that has moved
        // since binding reports its current index, and a row being removed reports NO_POSITION
        // (-1).
        holder.itemView.setOnClickListener(v -> chooser.play(season, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null episode list gives zero rows. onBindViewHolder is then never called, so it never
        // reads that null list.
        return season.getEpisodes() == null ? 0 : season.getEpisodes().size();
    }

    public static class EpisodeHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public EpisodeHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
