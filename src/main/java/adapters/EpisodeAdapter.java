package adapters;

/**
 * The player's episodes list as the playback controller holds it; no part calls on it.
 */
public class EpisodeAdapter {
}
