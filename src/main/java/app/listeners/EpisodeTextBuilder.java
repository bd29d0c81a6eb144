/*
 * Appends an episode's name, season name and episode name, split by two separators, to a builder
 * and returns the whole buffer.
 */
package app.listeners;

import com.pritania.data.model.episode.LatestEpisodes;

public final class EpisodeTextBuilder {
    /**
     * Example: "Show", " : ", "S1", " - ", "Pilot" on an empty builder gives "Show : S1 - Pilot";
     * earlier contents stay in front.
     */
    public static String joinEpisodeFields(LatestEpisodes episode, StringBuilder result, String seperator, String seperator2) {
        result.append(episode.getName());
        result.append(seperator);
        result.append(episode.getSeasonName());
        result.append(seperator2);
        result.append(episode.getEpisodeName());
        return result.toString();
    }
}
