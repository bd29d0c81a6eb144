package repository;

/**
 * The player screen's second data helper: the screen keeps it; no part calls on it.
 */
public class MediaDataHelper {
}
