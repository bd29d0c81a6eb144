package com.pritania.data.model.networks;

import com.google.gson.annotations.SerializedName;

/**
 * A TV network media can be browsed by.
 */
public class Network {

    private int id;
    private String name;
    @SerializedName("logo_path")
    private String logoPath;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoPath() {
        return logoPath;
    }
}
