package com.pritania.data.model.plans;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/**
 * A subscription plan the user can buy.
 */
public class Plan implements Parcelable {

    private int id;
    private String name;
    private String price;
    private String currency;
    private String packDuration;
    private String clientSecret;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPackDuration() {
        return packDuration;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    /** Carried between screens as its JSON form, so every field goes along. */
    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Plan.class);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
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
