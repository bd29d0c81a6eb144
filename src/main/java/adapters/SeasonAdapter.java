package adapters;

/**
 * The player's seasons list as the playback controller holds it; no part calls on it.
 */
public class SeasonAdapter {
}
