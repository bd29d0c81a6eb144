/*
 * One entry whose values are read through getters. Only the serie id, the anime id and the type
 * have setters, so callers can overwrite just those three after the entry is filled.
 */
package com.pritania.data.model.episode;

import com.pritania.data.model.genres.Genre;
import java.util.List;

/**
 * A newly released episode of a serie or anime, as listed on the home screen and in notifications.
 */
public class LatestEpisodes {

    /**
     * Both ids are ints, so an entry that lacks one reads as 0, not null.
     */
    private int serieId;
    private int animeId;
    private String mediaId;
    private String type;
    private String name;
    private String episodeName;
    private String seasonName;
    private String link;
    private String url;
    /**
     * Unlike the other flags, premium is an Integer, so it can be null and must be checked before
     * it is unboxed to an int.
     */
    private Integer premium;
    private String embed;
    /**
     * needsResolve and streamType are ints, so an absent value reads as 0.
     */
    private int needsResolve;
    private int streamType;
    private String header;
    private String userAgent;
    private List<Genre> genres;
    /**
     * A raw List: its elements carry no type, so readers have to cast each one they take out.
     */
    private List videos;

    public int getSerieId() {
        return serieId;
    }

    public void setSerieId(int serieId) {
        this.serieId = serieId;
    }

    public int getAnimeId() {
        return animeId;
    }

    public void setAnimeId(int animeId) {
        this.animeId = animeId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getLink() {
        return link;
    }

    public String getUrl() {
        return url;
    }

    public Integer getPremium() {
        return premium;
    }

    public String getEmbed() {
        return embed;
    }

    public int getNeedsResolve() {
        return needsResolve;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getHeader() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public List getVideos() {
        return videos;
    }
}
