package com.pritania.data.model.upcoming;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/**
 * An upcoming title.
 */
public class Upcoming implements Parcelable {

    private int id;

    public int getId() {
        return id;
    }

    /** Carried between screens as its JSON form, so every field goes along. */
    public static final Creator<Upcoming> CREATOR = new Creator<Upcoming>() {
        @Override
        public Upcoming createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Upcoming.class);
        }

        @Override
        public Upcoming[] newArray(int size) {
            return new Upcoming[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
