/*
 * Opens the chosen episode when a StartApp ad is shown, or reports an ad error through
 * MessageHelper when the ad is not shown.
 */
package app.vallevo.callbacks;

import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class EpisodeStartAppDisplayListener implements AdDisplayListener {

    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episodes;

    public EpisodeStartAppDisplayListener(EpisodeDetailsActivity activity, LatestEpisodes episodes) {
        this.activity = activity;
        this.episodes = episodes;
    }

    @Override
    public void adHidden(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        util.MessageHelper.showAdError(activity);
    }

    @Override
    public void adClicked(Ad ad) {
    }

    /**
     * The episode opens as soon as the ad appears, not when it is hidden; adHidden and adClicked
     * do nothing.
     */
    @Override
    public void adDisplayed(Ad ad) {
        this.activity.openEpisode(this.episodes);
    }
}
