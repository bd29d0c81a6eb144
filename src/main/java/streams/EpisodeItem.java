/*
 * A plain data pair of a quality label and a url, both mutable.
 */
package streams;

/**
 * One playable link that the link resolver found for a hosted video: its quality label and url.
 */
public class EpisodeItem {
    public String quality;
    public String url;
}
