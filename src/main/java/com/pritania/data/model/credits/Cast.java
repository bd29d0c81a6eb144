/*
 * A cast entry whose fields come from JSON: profile_path and facebook_id are mapped by
 * @SerializedName, and the rest by their own names. It travels between screens through
 * JsonParcel's JSON string.
 */
package com.pritania.data.model.credits;

import com.pritania.data.model.JsonParcel;
import com.google.gson.annotations.SerializedName;

/**
 * A cast member of a movie or serie.
 */
public class Cast extends JsonParcel {

    private String name;
    private int gender;
    @SerializedName("profile_path")
    private String profilePath;

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public String getProfilePath() {
        return profilePath;
    }

    /**
     * Android looks up this static CREATOR to rebuild a Cast from a Parcel.
     */
    public static final Creator<Cast> CREATOR = JsonParcel.creator(Cast.class);

    private int id;

    public int getId() {
        return id;
    }

    /** The member's Facebook page, when the backend knows one: its id makes the link. */
    private String facebook;
    @SerializedName("facebook_id")
    private String facebookId;

    public String getFacebook() {
        return facebook;
    }

    public String getFacebookId() {
        return facebookId;
    }
}
