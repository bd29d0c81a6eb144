/*
 * Returns true when episodeId equals the episode's id written in decimal, so id 7 matches "7" but
 * not "07".
 */
package app.ads.click;

import episodes.Episode;

public final class MediaIdMatcher {
    public static boolean isMediaId(Episode media, String episodeId) {
        return episodeId.equals(String.valueOf(media.getId()));
    }
}
