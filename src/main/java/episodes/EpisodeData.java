/*
 * Gson fills the public fields from the backend's JSON, and the getters return them. The
 * videos.EpisodeData methods all read the first video, so an episode can stand wherever a single
 * link is expected.
 */
package episodes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One episode as the backend's episode lookup sends it, with its video links. In the player's
 * episode lists it is also the link it plays: its first video's (videos.EpisodeData).
 */
public class EpisodeData implements videos.EpisodeData {
    public String id;
    public String name;
    /**
     * Gson maps the JSON key episode_number onto this camel-case field.
     */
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

    /** The video that the episode plays as a link: its first one. */
    private MediaSource video() {
        // An empty or missing video list yields a blank MediaSource, so the link getters return
        // null or 0 instead of throwing.
        return videos == null || videos.isEmpty() ? new MediaSource() : videos.get(0);
    }

    @Override
    public String getServer() {
        return video().getServer();
    }

    @Override
    public String getLink() {
        return video().getLink();
    }

    @Override
    public String getLang() {
        return video().getLang();
    }

    @Override
    public String getHeader() {
        return video().getHeader();
    }

    @Override
    public String getUserAgent() {
        return video().getUserAgent();
    }

    @Override
    public int getEmbed() {
        return video().getEmbed();
    }

    @Override
    public int getSupportedHosts() {
        return video().getSupportedHosts();
    }

    @Override
    public int getHls() {
        return video().getHls();
    }

    @Override
    public int getStreamType() {
        return video().getStreamType();
    }
}
