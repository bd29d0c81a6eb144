package external;

import com.google.gson.annotations.SerializedName;

/**
 * The ids a movie-database lookup knows a title by on other sites.
 */
public class ExternalIds {
    @SerializedName("imdb_id")
    public String imdbId;
    @SerializedName("facebook_id")
    public String facebookId;
}
