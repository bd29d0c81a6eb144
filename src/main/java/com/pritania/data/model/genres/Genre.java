package com.pritania.data.model.genres;

/**
 * A genre of a movie, serie, anime or stream.
 */
public class Genre {

    private String name;

    public String getName() {
        return name;
    }
}
