/*
 * Holds a plan's id, name, price, currency, duration and client secret, all read-only, and carries
 * them between screens as JsonParcel's JSON string. The price is a String, so it is shown as sent
 * and never parsed here.
 */
package com.pritania.data.model.plans;

import com.pritania.data.model.JsonParcel;

/**
 * A subscription plan the user can buy.
 */
public class Plan extends JsonParcel {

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

    public static final Creator<Plan> CREATOR = JsonParcel.creator(Plan.class);
}
