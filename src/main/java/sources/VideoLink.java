/*
 * A single link together with two int flags, where the value 1 means true. Fields and getters map
 * one to one.
 */
package sources;

/**
 * One link of a video source (MediaSource.getLinks()): its url, whether it opens in the embed
 * page (embed 1) and whether the link resolver must first find its playable qualities
 * (needsResolve 1).
 */
public class VideoLink {
    public String link;
    public int embed;
    public int needsResolve;

    public String getLink() {
        return link;
    }

    public int getEmbed() {
        return embed;
    }

    public int getNeedsResolve() {
        return needsResolve;
    }
}
