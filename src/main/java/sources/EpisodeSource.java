package sources;

import java.util.List;

import episodes.EpisodeItem;

/**
 * One season of an anime as the backend sends it, with its episodes: an item of the details
 * screen's season spinner.
 */
public class EpisodeSource {
    public String id;
    public String name;
    public String url;
    public List<EpisodeItem> episodes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public List<EpisodeItem> getEpisodes() {
        return episodes;
    }

    /** The spinner shows the season's name. */
    @Override
    public String toString() {
        return name;
    }
}
