/*
 * Room builds each row of the series table through the four-argument constructor, since the fields
 * are private and have no setters, and the getters hand the columns back unchanged.
 */
package com.pritania.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A serie kept in the local watchlist.
 */
@Entity(tableName = "series")
public class Series {

    /**
     * A non-null string key; two Series with the same id address the same row.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String tmdbId;
    private String posterPath;
    private String title;

    public Series(@NonNull String id, String tmdbId, String posterPath, String title) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
    }

    @NonNull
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
