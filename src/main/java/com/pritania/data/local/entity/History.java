/*
 * Room entity for one history row keyed by a String id. The constructor sets six core fields. The
 * rest arrive through public fields the player writes directly and through setters, so any field
 * never written stays null, or 0 for ints. Two overloads turn a numeric access type and a float
 * vote average into the String columns that are stored.
 */
package com.pritania.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A watched movie, episode or stream kept in the local history (continue watching). The player
 * fills the public fields directly.
 */
@Entity(tableName = "history")
public class History {

    /**
     * The key is a non-null String. The DAO's REPLACE insert keeps one row per id, so saving the
     * same id again overwrites every column, including those left null this time.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String tmdbId;
    /**
     * Filled by the constructor. posterPath is a separate column written only through
     * setPosterPath, so the two can differ.
     */
    private String poster;
    private String title;
    private String backdropPath;
    /**
     * Public as well as set by the constructor, so the player can change it after construction
     * without a setter.
     */
    public String link;
    private String posterPath;
    /**
     * Separate from backdropPath, which the constructor fills; this one is only ever written
     * directly.
     */
    public String backdrop;
    public String type;
    public String linkType;
    public String mediaId;
    public String serieTmdb;
    public String seriesId;
    public String seriesName;
    public String seasonId;
    public String episodeId;
    public String episodeNumber;
    public String episodeName;
    public String episodeTmdb;
    public String currentEpisodeTmdb;
    /**
     * Stays 0 until the player writes a position.
     */
    public int position;
    public String genreName;
    private String userId;
    private String streamUrl;
    private String serverId;
    private String serverName;
    private String referer;
    private String releaseDate;
    private String tagline;
    private String year;
    private String cover;
    private String accessType;
    private String voteAverage;
    /**
     * Both stay 0 when never set, and a reader cannot tell that apart from an explicit 0.
     */
    private int autoPlay;
    private int streamType;

    /**
     * Room builds rows through this constructor and fills every other column through the public
     * fields and the setters.
     */
    public History(@NonNull String id, String tmdbId, String poster, String title, String backdropPath, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.poster = poster;
        this.title = title;
        this.backdropPath = backdropPath;
        this.link = link;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    /**
     * Has the same effect as writing the public mediaId field directly.
     */
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(String voteAverage) {
        this.voteAverage = voteAverage;
    }

    public int getAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(int autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    /** The player hands the access type as the number the media carries. */
    public void setAccessType(Integer accessType) {
        // A null Integer stays null rather than becoming the text "null", and 3 becomes "3". A
        // bare null argument matches both overloads and does not compile without a cast.
        this.accessType = accessType == null ? null : String.valueOf(accessType);
    }

    public void setVoteAverage(float voteAverage) {
        // Stored as the float's text, so 7.5f becomes "7.5" and 8f becomes "8.0".
        this.voteAverage = String.valueOf(voteAverage);
    }
}
