/*
 * Opens the captured episode through the presenter as soon as the ad is displayed; the hidden,
 * clicked and not-displayed events do nothing.
 */
package app.listeners;

import com.pritania.data.model.episode.LatestEpisodes;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class EpisodeAdListener2 implements AdDisplayListener {
    public final AdConfigHolder.AdConfigKeys presenter;
    public final LatestEpisodes episodes;

    public EpisodeAdListener2(AdConfigHolder.AdConfigKeys presenter, LatestEpisodes episodes) {
        this.presenter = presenter;
        this.episodes = episodes;
    }

    @Override
    public void adHidden(Ad ad)
    {

    }

    @Override
    public  void adDisplayed(Ad ad)
    {
            presenter.openEpisode(episodes);
    }


    @Override
    public void adClicked(Ad ad)
    {

    }

    /**
     * If the ad fails to display, this listener never calls openEpisode.
     */
    @Override
    public void adNotDisplayed(Ad ad)
    {

    }
}
