package uihelpers;

/**
 * The player screen's helper of its lists, handed to the playback's events holder; no part calls on it.
 */
public class AdapterHelper {
}
