/*
 * Read-only view of a season: a String id, a name, an int number and an episode list.
 */
package seasons;

import java.util.List;

import episodes.EpisodeItem;

/**
 * A season of a serie or an anime as the play choices read it (its id, name, number and
 * episodes); Season, the season as the backend sends it, is one.
 */
public interface SeasonItem {
    String getId();

    String getName();

    int getSeasonNumber();

    List<EpisodeItem> getEpisodes();
}
