package com.pritania.data.local.entity;

/**
 * An anime kept in the local watchlist.
 */
public class Animes {

    private String id;
    private String tmdbId;
    private String title;
    private String posterPath;

    public Animes(String id, String tmdbId, String title, String posterPath) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.title = title;
        this.posterPath = posterPath;
    }

    public String getId() {
        return id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }
}
