/*
 * A Gson-filled video link with plain getters. It also serves as a videos.EpisodeData, and
 * EpisodeData builds a blank one when an episode has no videos.
 */
package episodes;

/**
 * One video link of an episode or title: where it plays and under what label, the headers it
 * needs, and how it opens (embedded page, outside app, through the link resolver, HLS).
 */
public class MediaSource implements videos.EpisodeData {
    /**
     * The String fields stay null and the int fields 0 when the JSON leaves them out, which is
     * also what a blank instance returns.
     */
    public String server;
    public String link;
    public String lang;
    public String header;
    public String userAgent;
    public int embed;
    public int external;
    public int supportedHosts;
    public int hls;
    public int streamType;

    public String getServer() {
        return server;
    }

    public String getLink() {
        return link;
    }

    public String getLang() {
        return lang;
    }

    public String getHeader() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int getEmbed() {
        return embed;
    }

    public int getExternal() {
        return external;
    }

    public int getSupportedHosts() {
        return supportedHosts;
    }

    public int getHls() {
        return hls;
    }

    public int getStreamType() {
        return streamType;
    }

    /** The backend's id of this link, which a chosen source is passed on with. */
    public int id;

    /**
     * Returns the field id under the name getSourceId.
     */
    public int getSourceId() {
        return id;
    }

    /** The link's second referer, where the backend gives one. */
    public String secondaryReferer;

    public String getSecondaryReferer() {
        return secondaryReferer;
    }

    /** The subtitle file that goes with this link, where the backend gives one. */
    public String subtitle;

    public String getSubtitle() {
        return subtitle;
    }
}
