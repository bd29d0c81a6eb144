/*
 * Room entity for the animes table with a String primary key; every field is set once by the
 * constructor and read through getters.
 */
package com.pritania.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An anime kept in the local watchlist.
 */
@Entity(tableName = "animes")
public class Animes {

    /**
     * The key must be non-null; under the DAO's REPLACE strategy, a second insert with the same id
     * replaces the row.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String tmdbId;
    private String title;
    private String posterPath;

    /**
     * Room builds rows through this constructor, matching its parameters to the fields by name.
     */
    public Animes(@NonNull String id, String tmdbId, String title, String posterPath) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.title = title;
        this.posterPath = posterPath;
    }

    @NonNull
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
