/*
 * Holds an upcoming title's id, title, poster path, overview and release date, and carries them
 * between screens through JsonParcel's JSON string. The release date stays a String and is never
 * parsed here.
 */
package com.pritania.data.model.upcoming;

import com.pritania.data.model.JsonParcel;

/**
 * An upcoming title.
 */
public class Upcoming extends JsonParcel {

    private int id;
    private String title;
    private String posterPath;
    private String overview;
    private String releaseDate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getOverview() {
        return overview;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public static final Creator<Upcoming> CREATOR = JsonParcel.creator(Upcoming.class);
}
