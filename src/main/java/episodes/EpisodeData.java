package episodes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One episode as the backend's episode lookup sends it, with its video links.
 */
public class EpisodeData {
    public String id;
    public String name;
    @SerializedName("episode_number")
    public int episodeNumber;
    public int status;
    public String subtitle;
    public List<MediaSource> videos;

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public String getEpisodeName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
