/*
 * Read-only view of a playable link: each value comes from a getter, and nothing is set back
 * through this interface, so any source of links can feed its readers.
 */
package videos;

/**
 * A video link of a title or an episode as the lists, dialogs and player read it (where it
 * plays, under what label, the headers it needs, how it opens); episodes.MediaSource, the link as
 * the backend sends it, is one.
 */
public interface EpisodeData {
    String getServer();

    String getLink();

    String getLang();

    String getHeader();

    String getUserAgent();

    int getEmbed();

    int getSupportedHosts();

    int getHls();

    int getStreamType();

    /** The subtitle file that goes with this link, where the backend gives one. */
    String getSubtitle();
}
