/*
 * A Gson-filled record of one season episode: its identity, display fields, skip markers and video
 * links, plus the single link and subtitles that a title's episode sources give. The getters only
 * return the fields as they were read.
 */
package episodes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One episode of a season as the backend sends it, with its video links.
 */
public class EpisodeItem implements Episode {
    public String id;
    public String name;
    /**
     * Held as a String here, while EpisodeData holds the same key as an int.
     */
    @SerializedName("episode_number")
    public String episodeNumber;
    public String overview;
    public String poster;
    public String voteAverage;
    /**
     * Boxed so that a marker missing from the JSON stays null, which is not the same as a marker
     * of 0.
     */
    public Integer startMarker;
    public Integer endMarker;
    public List<MediaSource> videos;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getOverview() {
        return overview;
    }

    public String getPoster() {
        return poster;
    }

    public String getVoteAverage() {
        return voteAverage;
    }

    public Integer getStartMarker() {
        return startMarker;
    }

    public Integer getEndMarker() {
        return endMarker;
    }

    public List<MediaSource> getVideos() {
        return videos;
    }

    /** The episode's id at the movie database. */
    public String tmdb;

    public String getTmdbId() {
        return tmdb;
    }

    /** The episode's own link, as a title's episode sources give it. */
    public String link;

    public String getLink() {
        return link;
    }

    /** The subtitles of that link; an empty list: it has none to offer. */
    public List<subtitles.SubtitleTrack> subtitles;

    public List<subtitles.SubtitleTrack> getSubtitles() {
        return subtitles;
    }
}
