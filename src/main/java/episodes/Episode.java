/*
 * The shared view of an episode: its id, name and video links.
 */
package episodes;

import java.util.List;

/**
 * An episode as the search rows' and the anime list's listeners name it; EpisodeItem, as the
 * backend sends it, is the one class that holds it.
 */
public interface Episode {
    String getId();

    String getName();

    List<MediaSource> getVideos();
}
