/*
 * One reply shape serves many endpoints. Gson fills only the fields whose keys appear in a given
 * reply and leaves the rest null, so a caller reads the getter for the list its endpoint returns
 * and must null-check it. Plain field names map to keys of the same name, and SerializedName
 * renames the others.
 */
package cast;

import com.google.gson.annotations.SerializedName;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.credits.Cast;
import com.pritania.data.model.plans.Plan;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.data.model.featureds.Featured;
import com.pritania.data.model.upcoming.Upcoming;

import episodes.EpisodeItem;

import java.util.List;

/**
 * A list of media as the backend sends it: home rows, related titles, seasons, search results;
 * or the episodes of a season or an episode lookup; or the home page's featured titles or newest
 * episodes.
 */
public class CastMediaInfo {
    public List<Media> items;
    /**
     * These are EpisodeItem from the episodes package, not the streams one used by the player
     * chooser.
     */
    public List<EpisodeItem> episodes;

    public List<Media> getItems() {
        return items;
    }

    public List<EpisodeItem> getEpisodes() {
        return episodes;
    }

    /**
     * Example: a reply holding only a featured key leaves items, episodes and every home row null,
     * so only getFeatured returns data.
     */
    public List<Featured> featured;

    public List<Featured> getFeatured() {
        return featured;
    }

    public List<LatestEpisodes> latestEpisodes;

    public List<LatestEpisodes> getLatestEpisodes() {
        return latestEpisodes;
    }

    // The home page's rows, each under its own name in its reply, and the plans of the subscribe dialog.
    public List<Media> popular;
    public List<Media> recommended;
    public List<Media> trending;
    /**
     * The only home row typed Upcoming rather than Media, so its items cannot go through a Media
     * list.
     */
    public List<Upcoming> upcoming;
    public List<Media> streaming;
    /**
     * The key latest is read into newReleases; renaming the field keeps the mapping, but removing
     * the annotation breaks it.
     */
    @SerializedName("latest")
    public List<Media> newReleases;
    /**
     * popular_casters holds Cast people, not Media titles.
     */
    @SerializedName("popular_casters")
    public List<Cast> casts;
    public List<Media> pinned;
    @SerializedName("anime")
    public List<Media> animes;
    public List<Media> series;
    @SerializedName("top10")
    public List<Media> top;
    @SerializedName("thisweek")
    public List<Media> thisWeek;
    public List<Media> suggested;
    public List<Media> kids;
    public List<Plan> plans;

    public List<Media> getPopular() {
        return popular;
    }

    public List<Media> getRecommended() {
        return recommended;
    }

    public List<Media> getTrending() {
        return trending;
    }

    public List<Upcoming> getUpcoming() {
        return upcoming;
    }

    public List<Media> getStreaming() {
        return streaming;
    }

    public List<Media> getNewReleases() {
        return newReleases;
    }

    public List<Cast> getCasts() {
        return casts;
    }

    public List<Media> getPinned() {
        return pinned;
    }

    public List<Media> getAnimes() {
        return animes;
    }

    public List<Media> getSeries() {
        return series;
    }

    public List<Media> getTop() {
        return top;
    }

    public List<Media> getThisWeek() {
        return thisWeek;
    }

    public List<Media> getSuggested() {
        return suggested;
    }

    public List<Media> getKids() {
        return kids;
    }

    public List<Plan> getPlans() {
        return plans;
    }
}
