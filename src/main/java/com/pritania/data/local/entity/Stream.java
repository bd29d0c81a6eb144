/*
 * Room builds each row of the stream table through the four-argument constructor, matching its
 * parameters to the field names, and the getters give the columns back.
 */
package com.pritania.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.pritania.data.model.genres.Genre;
import java.util.List;

/**
 * A live stream kept in the local watchlist.
 */
@Entity(tableName = "stream")
public class Stream {

    @PrimaryKey
    @NonNull
    private String id;
    private String tmdbId;
    private String posterPath;
    private String title;
    /**
     * The genres list is ignored by Room, so it is never stored, and the constructor does not take
     * it: a Stream read back from the database has null genres, and nothing in this class ever
     * sets them.
     */
    @Ignore
    private List<Genre> genres;

    public Stream(@NonNull String id, String tmdbId, String posterPath, String title) {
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

    public List<Genre> getGenres() {
        return genres;
    }
}
