/*
 * RecyclerView adapter over the video links of one EpisodeItem. Each row shows a link's server
 * name, and tapping it calls the holder's playEpisode with that link. playEpisode uses the link's
 * embed flag to choose the target. An embedded link starts the embed activity with only the url.
 * Any other link starts the player activity named by AdManager2.PLAYER, with a MediaModel built
 * from the media, the episode and the link, plus the media itself.
 */
package app.episodes;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EmbedActivity;

import java.util.List;

import app.ads.click.AdManager2;
import episodes.EpisodeItem;
import model.MediaModel;
import videos.EpisodeData;

/**
 * The video links of one episode of a serie or an anime, by server: a tapped link plays the
 * episode (an embedded link in the web player, any other in the player screen).
 */
public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.EpisodeViewHolder> {
    public final Context context;
    /** The serie or anime of the episode. */
    public final Media media;
    /** "1" for a serie, "anime" for an anime. */
    public final String type;
    public final EpisodeItem episode;
    public final List<? extends EpisodeData> links;

    public EpisodesAdapter(Context context, Media media, String type, EpisodeItem episode) {
        this.context = context;
        this.media = media;
        this.type = type;
        this.episode = episode;
        // The list is read once here, so links added to the episode later need a new adapter. It
        // may be null.
        this.links = episode.getVideos();
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the platform's one-line list item, whose only TextView has the id text1.
        return new EpisodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        EpisodeData link = links.get(position);
        holder.name.setText(link.getServer());
        // The link is captured at bind time, so a recycled holder always plays the link of its
        // current position.
        holder.itemView.setOnClickListener(v -> holder.playEpisode(link, link.getLink()));
    }

    @Override
    public int getItemCount() {
        // A null links list shows as empty instead of throwing.
        return links == null ? 0 : links.size();
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        /**
         * The enclosing adapter. playEpisode reads context, media, type and episode through it.
         */
        public final EpisodesAdapter outer = EpisodesAdapter.this;
        public final TextView name;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }

        /** Plays the episode from the given url of its link. */
        public void playEpisode(EpisodeData link, String url) {
            // Only an embed value of exactly 1 goes to the web player; any other value builds a
            // player model.
            if (link.getEmbed() == 1) {
                context.startActivity(new Intent(context, EmbedActivity.class).putExtra("link", url));
                return;
            }
            // A missing episode number stays null instead of being converted.
            Integer number = episode.getEpisodeNumber() == null ? null : Integer.valueOf(episode.getEpisodeNumber());
            // Arguments are positional in MediaModel.create's order. The episode id is passed in
            // two positions, and the nulls and zeros leave the remaining fields empty.
            MediaModel model = MediaModel.create(media.getId(), media.getTmdbId(), link.getServer(), type, media.getName(), url,
                    media.getPosterPath(), link.getSubtitle(), number, null, episode.getId(), null, episode.getName(), null,
                    null, episode.getId(), media.getPremium(), link.getHls(), null, media.getBackdropPath(), null, 0, 0, null,
                    null, media.getVoteAverage());
            // The player is started by the class name in AdManager2.PLAYER within this app's
            // package. The model travels under easyplex_media_key and the media under movie.
            context.startActivity(new Intent().setClassName(context, AdManager2.PLAYER).putExtra("easyplex_media_key", model)
                    .putExtra("movie", media));
        }
    }
}
