/*
 * Holds an app update offer as Gson parses it, read through its two getters.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A new version of the app the backend offers: its name and where its file is downloaded from.
 */
public class UpdateInfo {
    public String name;
    /**
     * Maps the JSON key download_url to this field; name keeps its own name as its key.
     */
    @SerializedName("download_url")
    public String downloadUrl;

    public String getName() {
        return name;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
