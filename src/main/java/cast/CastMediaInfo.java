package cast;

import com.pritania.data.local.entity.Media;

import episodes.EpisodeItem;

import java.util.List;

/**
 * A list of media as the backend sends it: home rows, related titles, seasons, search results;
 * or the episodes of a season or an episode lookup.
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
}
