/*
 * Room entity for the media table, and also the shape the backend's movies, series, animes and
 * streams are read into, parcelled through JsonParcel. Only the scalar public fields are stored.
 * Every list is @Ignore, so a Media read back from Room has all its lists null. The click handlers
 * index getVideos() and getStreams() by the tapped row, so those lists must be present, and in the
 * order the dialog shows, when a media reaches them.
 */
package com.pritania.data.local.entity;

import com.pritania.data.model.JsonParcel;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.pritania.data.model.credits.Cast;
import com.pritania.data.model.genres.Genre;
import episodes.MediaSource;
import java.util.List;
import seasons.Season;

/**
 * A movie, serie, anime or live stream as the backend sends it (lists, details and search),
 * with its seasons, videos and streams.
 */
@Entity(tableName = "media")
public class Media extends JsonParcel {

    /**
     * The key is a non-null String; MediaDao's REPLACE insert overwrites a listed movie with the
     * same id, and deleteById and findById match on it.
     */
    @PrimaryKey
    @NonNull
    public String id;
    public String tmdbId;
    public String externalId;
    public String title;
    public String name;
    public String originalName;
    public String originalTitle;
    public String type;
    /**
     * Primitive int and float fields hold 0 when never set, while the String and Integer fields
     * hold null.
     */
    public int mediaType;
    public String mediaKey;
    public String mediaCategory;
    public String mediaStatus;
    public String overview;
    public String tagline;
    public String posterPath;
    public String backdropPath;
    public String poster;
    public String backdrop;
    public String cover;
    public String image;
    /**
     * A float, 0 when unset; e_2 passes it into the MediaModel, and History.setVoteAverage turns
     * such a float into text.
     */
    public float voteAverage;
    public float rating;
    public String views;
    public String releaseDate;
    public String firstAirDate;
    public String year;
    public String releaseYear;
    /**
     * An Integer rather than an int, so it can be null; unboxing it without a check throws
     * NullPointerException.
     */
    public Integer premium;
    public int streamingPremium;
    public int newEpisodes;
    public int newFlag;
    public int labelFlag;
    public int highlighted;
    public int isAnime;
    public String link;
    public String streamLink;
    public int embed;
    public int hls;
    public int streamFormat;
    public String server;
    public String serverName;
    public String referer;
    public String drmLicense;
    public String streamId;
    public String videoId;
    public String trailerUrl;
    public String language;
    public String extraInfo;
    public String serieName;
    public String episodeName;
    public String seasonName;
    public String genreName;
    public String genre;
    public String duration;
    public int startMarker;
    public int endMarker;
    /**
     * Not stored by Room, like every list below, so these are null on any Media loaded from the
     * media table.
     */
    @Ignore
    private List<Genre> genres;
    @Ignore
    private List<Cast> cast;
    @Ignore
    private List<Season> seasons;
    /**
     * The row order here is what SingleQualityListener and e_2 index with the tapped position.
     */
    @Ignore
    private List<MediaSource> videos;
    /**
     * A raw List, so its element type is unchecked and a wrong element only fails when a reader
     * casts it.
     */
    @Ignore
    private List episodes;
    @Ignore
    private List episodeList;
    @Ignore
    private List episodeItems;
    @Ignore
    private List<season.EpisodeSource> episodeSources;
    @Ignore
    private List sourceGroups;
    /**
     * e_2's stream-server list indexes this by the tapped row.
     */
    @Ignore
    private List<MediaSource> streams;
    @Ignore
    private List streamingLinks;
    @Ignore
    private List links;

    @NonNull
    public String getId() {
        return id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    /**
     * The only setter; every other scalar is a public field written directly.
     */
    public void setTmdbId(String tmdbId) {
        this.tmdbId = tmdbId;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public String getType() {
        return type;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMediaKey() {
        return mediaKey;
    }

    public String getMediaCategory() {
        return mediaCategory;
    }

    public String getMediaStatus() {
        return mediaStatus;
    }

    public String getOverview() {
        return overview;
    }

    public String getTagline() {
        return tagline;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getPoster() {
        return poster;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public String getCover() {
        return cover;
    }

    public String getImage() {
        return image;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public float getRating() {
        return rating;
    }

    public String getViews() {
        return views;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getYear() {
        return year;
    }

    public String getReleaseYear() {
        return releaseYear;
    }

    public Integer getPremium() {
        return premium;
    }

    public int getStreamingPremium() {
        return streamingPremium;
    }

    public int getNewEpisodes() {
        return newEpisodes;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public int getLabelFlag() {
        return labelFlag;
    }

    public int getHighlighted() {
        return highlighted;
    }

    public int getIsAnime() {
        return isAnime;
    }

    public String getLink() {
        return link;
    }

    public String getStreamLink() {
        return streamLink;
    }

    public int getEmbed() {
        return embed;
    }

    public int getHls() {
        return hls;
    }

    public int getStreamFormat() {
        return streamFormat;
    }

    public String getServer() {
        return server;
    }

    public String getServerName() {
        return serverName;
    }

    public String getReferer() {
        return referer;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getSerieName() {
        return serieName;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getGenreName() {
        return genreName;
    }

    public String getGenre() {
        return genre;
    }

    public String getDuration() {
        return duration;
    }

    public int getStartMarker() {
        return startMarker;
    }

    public int getEndMarker() {
        return endMarker;
    }

    /**
     * Returns the stored list itself rather than a copy, and the same holds for the list getters
     * below, so a caller's changes show in this media.
     */
    public List<Genre> getGenres() {
        return genres;
    }

    public List<Cast> getCast() {
        return cast;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    /**
     * Null on any Media loaded from Room, so callers that index it need the media as it came from
     * the backend.
     */
    public List<MediaSource> getVideos() {
        return videos;
    }

    public List getEpisodes() {
        return episodes;
    }

    public List getEpisodeList() {
        return episodeList;
    }

    public List getEpisodeItems() {
        return episodeItems;
    }

    public List<season.EpisodeSource> getEpisodeSources() {
        return episodeSources;
    }

    public List getSourceGroups() {
        return sourceGroups;
    }

    public List<MediaSource> getStreams() {
        return streams;
    }

    public List getStreamingLinks() {
        return streamingLinks;
    }

    public List getLinks() {
        return links;
    }

    /**
     * Parcelable readers look up a static field named CREATOR, so it must stay public, static and
     * named exactly that; JsonParcel.creator builds it for Media.
     */
    public static final Creator<Media> CREATOR = JsonParcel.creator(Media.class);
}
