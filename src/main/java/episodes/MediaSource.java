package episodes;

/**
 * One video link of an episode or title: where it plays and under what label.
 */
public class MediaSource {
    public String server;
    public String link;
    public String lang;

    public String getLink() {
        return link;
    }
}
