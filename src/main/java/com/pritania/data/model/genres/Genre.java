/*
 * Holds a genre's id and name, read-only: nothing in the class sets them.
 */
package com.pritania.data.model.genres;

/**
 * A genre of a movie, serie, anime or stream.
 */
public class Genre {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
