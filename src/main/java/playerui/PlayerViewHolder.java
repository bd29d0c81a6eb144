package playerui;

/**
 * The player screen's holder of its views, handed to the playback's events holder; no part calls on it.
 */
public class PlayerViewHolder {
}
