/*
 * Holds a featured card's id, title, poster path, link and type. Each has a getter and none is set
 * inside the class, so the values come only from whatever fills the fields.
 */
package com.pritania.data.model.featureds;

/**
 * A title featured at the top of the home screen.
 */
public class Featured {

    private int id;
    private String title;
    private String posterPath;
    private String link;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getLink() {
        return link;
    }

    /** The kind of title: "movie", "serie", "anime" or "streaming"; the card's tap opens its details screen. */
    private String type;

    public String getType() {
        return type;
    }
}
