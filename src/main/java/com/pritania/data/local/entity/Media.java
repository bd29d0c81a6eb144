package com.pritania.data.local.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.pritania.data.model.credits.Cast;
import com.pritania.data.model.genres.Genre;
import java.util.List;

/**
 * A movie, serie, anime or live stream as the backend sends it (lists, details and search),
 * with its seasons, videos and streams.
 */
public class Media implements Parcelable {

    private String id;
    private String tmdbId;
    private String externalId;
    private String title;
    private String name;
    private String originalName;
    private String originalTitle;
    private String type;
    private int mediaType;
    private String mediaKey;
    private String mediaCategory;
    private String mediaStatus;
    private String overview;
    private String tagline;
    private String posterPath;
    private String backdropPath;
    private String poster;
    private String backdrop;
    private String cover;
    private String image;
    private float voteAverage;
    private float rating;
    private String views;
    private String releaseDate;
    private String firstAirDate;
    private String year;
    private String releaseYear;
    private Integer premium;
    private int streamingPremium;
    private int newEpisodes;
    private int newFlag;
    private int labelFlag;
    private int highlighted;
    private int isAnime;
    private String link;
    private String streamLink;
    private int embed;
    private int hls;
    private int streamFormat;
    private String server;
    private String serverName;
    private String referer;
    private String drmLicense;
    private String streamId;
    private String videoId;
    private String trailerUrl;
    private String language;
    private String extraInfo;
    private String serieName;
    private String episodeName;
    private String seasonName;
    private String genreName;
    private String genre;
    private String duration;
    private int startMarker;
    private int endMarker;
    private List<Genre> genres;
    private List<Cast> cast;
    private List seasons;
    private List videos;
    private List episodes;
    private List episodeList;
    private List episodeItems;
    private List episodeSources;
    private List sourceGroups;
    private List streams;
    private List streamingLinks;
    private List links;

    public String getId() {
        return id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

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

    public String getDrmLicense() {
        return drmLicense;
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

    public String getLanguage() {
        return language;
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

    public List<Genre> getGenres() {
        return genres;
    }

    public List<Cast> getCast() {
        return cast;
    }

    public List getSeasons() {
        return seasons;
    }

    public List getVideos() {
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

    public List getEpisodeSources() {
        return episodeSources;
    }

    public List getSourceGroups() {
        return sourceGroups;
    }

    public List getStreams() {
        return streams;
    }

    public List getStreamingLinks() {
        return streamingLinks;
    }

    public List getLinks() {
        return links;
    }

    /** Carried between screens as its JSON form, so every field goes along. */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Media.class);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
