package com.pritania.data.local.entity;

import com.pritania.data.model.genres.Genre;
import java.util.List;

/**
 * A live stream kept in the local watchlist.
 */
public class Stream {

    private String id;
    private String tmdbId;
    private String posterPath;
    private String title;
    private List<Genre> genres;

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
