/*
 * Holds one season's id, number and episode list in public fields with plain getters; the number
 * is a String here, unlike Season's int.
 */
package season;

import java.util.List;

import episodes.EpisodeItem;

/**
 * One season of a title's episode sources as the backend sends it (Media.getEpisodeSources()),
 * with its episodes; the search rows' play observers read its first episode's link.
 */
public class EpisodeSource {
    public int seasonId;
    public String seasonNumber;
    public List<EpisodeItem> episodes;

    public int getSeasonId() {
        return seasonId;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    /**
     * Returns the list itself rather than a copy; it is null when the list was never set.
     */
    public List<EpisodeItem> getEpisodes() {
        return episodes;
    }
}
