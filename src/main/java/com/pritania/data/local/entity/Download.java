package com.pritania.data.local.entity;

/**
 * A movie or episode download kept in the local database.
 */
public class Download {

    private String id;
    private String tmdbId;
    private String backdropPath;
    private String title;
    private String link;

    public Download(String id, String tmdbId, String backdropPath, String title, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.backdropPath = backdropPath;
        this.title = title;
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
