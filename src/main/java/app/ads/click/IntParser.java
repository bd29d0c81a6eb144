/*
 * Converts an episode's string id to an Integer. A null or non-numeric id makes parseInt throw
 * NumberFormatException.
 */
package app.ads.click;

import episodes.EpisodeItem;

public final class IntParser {
    public static Integer parseId(EpisodeItem item) {
        return Integer.parseInt(item.getId());
    }
}
