/*
 * Turns an episode's number text into an Integer for the player.
 */
package app.ads.click;

import episodes.EpisodeItem;

/**
 * The number of an episode of a season's list, as the player's media carries it; null when the
 * episode has none.
 */
public final class EpisodePositions {
    public static Integer resumePositionOf(EpisodeItem episode) {
        String number = episode.getEpisodeNumber();
        // Trimming happens only after the empty check, so " 7 " gives 7. Any text that is not a
        // whole number makes Integer.valueOf throw NumberFormatException.
        return number == null || number.isEmpty() ? null : Integer.valueOf(number.trim());
    }
}
