/*
 * Adds to the inherited video-source data the list of links that can be picked. The list is read
 * through getLinks.
 */
package sources;

import java.util.List;

/**
 * A video source of a title's source group (groups.SourceGroup): a video link (episodes.MediaSource,
 * its server, headers and how it opens) with the links it offers, which the search rows' link
 * list picks from.
 */
public class MediaSource extends episodes.MediaSource {
    public List<VideoLink> links;

    public List<VideoLink> getLinks() {
        return links;
    }
}
