package controls;

/**
 * The player screen's helper of its controls, handed to the playback controller; no part calls on it.
 */
public class ControlsHelper {
}
