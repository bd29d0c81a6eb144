package com.pritania.data.model.upcoming;

import com.pritania.data.model.JsonParcel;

/**
 * An upcoming title.
 */
public class Upcoming extends JsonParcel {

    private int id;

    public int getId() {
        return id;
    }

    public static final Creator<Upcoming> CREATOR = JsonParcel.creator(Upcoming.class);
}
