package com.pritania.data.local.entity;

/**
 * A serie kept in the local watchlist.
 */
public class Series {

    private String id;
    private String tmdbId;
    private String posterPath;
    private String title;

    public Series(String id, String tmdbId, String posterPath, String title) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getTitle() {
        return title;
    }
}
