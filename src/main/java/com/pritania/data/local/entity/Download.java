/*
 * Room entity for one download keyed by a String id. Five fields come through the constructor, and
 * type is set afterwards and stays null until then.
 */
package com.pritania.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A movie or episode download kept in the local database.
 */
@Entity(tableName = "download")
public class Download {

    @PrimaryKey
    @NonNull
    private String id;
    private String tmdbId;
    private String backdropPath;
    private String title;
    private String link;
    /** The title's type as the player takes it: "0" a movie, "1" an episode of a serie. */
    private String type;

    /**
     * type is not a parameter here, so Room and callers fill it through setType after
     * construction.
     */
    public Download(@NonNull String id, String tmdbId, String backdropPath, String title, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.backdropPath = backdropPath;
        this.title = title;
        this.link = link;
    }

    @NonNull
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

    public String getType() {
        return type;
    }

    /**
     * Must be called after construction for the type to be known; until then getType returns null.
     */
    public void setType(String type) {
        this.type = type;
    }
}
