/*
 * Starts an episode after a StartApp ad display attempt, whether or not the ad actually showed.
 */
package app.listeners;

import com.pritania.data.model.episode.LatestEpisodes;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class AdDisplayCallback implements AdDisplayListener {

    public final String type;
    public final HomeFragment.HomeSectionHolder owner;
    public final LatestEpisodes episode;
    public final int position;

    public AdDisplayCallback(HomeFragment.HomeSectionHolder presenter, String type, LatestEpisodes episode, int position) {
        owner = presenter;
        this.type = type;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void adDisplayed(final Ad ad) {
        // Type "serie" plays at the stored position; any other type plays the episode alone, and a
        // null type throws here.
        if (type.equals("serie")) {
            owner.playEpisodeAt(episode, position);
        } else {
            owner.playEpisode(episode);
        }
    }

    @Override
    public void adHidden(final Ad ad) {
    }

    /**
     * A failed display still runs playback, so a missing ad never blocks the episode.
     */
    @Override
    public void adNotDisplayed(final Ad ad) {
        adDisplayed(ad);
    }

    @Override
    public void adClicked(final Ad startAppAd) {

    }

}
