/*
 * Holds a season as Gson reads it. season_number is mapped by annotation and the other fields by
 * their own names under Gson's default naming, and toString gives the name for list display.
 */
package seasons;

import com.google.gson.annotations.SerializedName;

import episodes.EpisodeItem;

import java.util.List;

/**
 * One season of a serie or anime as the backend sends it, with its episodes.
 */
public class Season implements SeasonItem {
    public String id;
    public String name;
    /**
     * An int: a missing key leaves 0, so it cannot be told apart from a season numbered 0.
     */
    @SerializedName("season_number")
    public int seasonNumber;
    public List<EpisodeItem> episodes;

    public String getId() {
        return id;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public List<EpisodeItem> getEpisodes() {
        return episodes;
    }

    /** The link of the season's sources, where the backend gives one. */
    public String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /** A season list shows the season's name. */
    @Override
    public String toString() {
        // Returns null when no name was sent.
        return name;
    }
}
