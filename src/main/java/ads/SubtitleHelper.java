package ads;

/**
 * The player screen's subtitle helper: the screen keeps it and lets it go when it closes; no part of the screen calls on it.
 */
public class SubtitleHelper {
}
