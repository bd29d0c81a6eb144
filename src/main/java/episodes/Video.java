package episodes;

/**
 * A video link of an episode as the search rows' listeners name it; MediaSource is the one class
 * that holds it.
 */
public interface Video {
    String getLink();
}
