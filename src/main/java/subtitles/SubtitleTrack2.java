/*
 * A plain data holder whose public fields start unset, the strings as null and zip as 0, so a
 * track nobody marked reads as a plain file; the getters return the fields as stored.
 */
package subtitles;

/**
 * One subtitle of the player's subtitle list: the server it comes from (its name and id), its
 * source, its language, its file's address and whether that file is a zip archive (1).
 */
public class SubtitleTrack2 {
    public String source;
    public String serverName;
    public String serverId;
    public String language;
    public String url;
    public int zip;

    public String getSource() {
        return source;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getLanguage() {
        return language;
    }

    public String getUrl() {
        return url;
    }

    public int getZip() {
        return zip;
    }
}
