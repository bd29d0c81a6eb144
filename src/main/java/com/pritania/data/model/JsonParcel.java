/*
 * Subclasses become Parcelable by writing themselves as one Gson JSON string and reading that
 * string back into a new object of the given class. Each subclass exposes a CREATOR built by
 * creator(type) so Android can rebuild it.
 */
package com.pritania.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/**
 * A model carried between screens as its JSON form, so every field goes along.
 */
public abstract class JsonParcel implements Parcelable {

    public static <T> Creator<T> creator(Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                // Gson fills the fields by reflection, so fields missing from the string come back
                // at their defaults.
                return new Gson().fromJson(in.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                // Array.newInstance makes an array of the real class, so the cast to T[] holds at
                // run time.
                return (T[]) Array.newInstance(type, size);
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
