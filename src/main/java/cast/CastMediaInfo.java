package cast;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.data.model.featureds.Featured;

import episodes.EpisodeItem;

import java.util.List;

/**
 * A list of media as the backend sends it: home rows, related titles, seasons, search results;
 * or the episodes of a season or an episode lookup; or the home page's featured titles or newest
 * episodes.
 */
public class CastMediaInfo {
    public List<Media> items;
    public List<EpisodeItem> episodes;

    public List<Media> getItems() {
        return items;
    }

    public List<EpisodeItem> getEpisodes() {
        return episodes;
    }

    public List<Featured> featured;

    public List<Featured> getFeatured() {
        return featured;
    }

    public List<LatestEpisodes> latestEpisodes;

    public List<LatestEpisodes> getLatestEpisodes() {
        return latestEpisodes;
    }
}
