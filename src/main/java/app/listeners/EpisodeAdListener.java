package app.listeners;

import com.pritania.data.model.episode.LatestEpisodes;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * Only the display event plays the episode. If the ad is hidden, clicked or never shown,
 * onEpisodeAdShown is not called for that episode.
 */
public class EpisodeAdListener implements AdDisplayListener {

    public final EpisodeListFragment.EpisodeListPresenter owner;
    public final LatestEpisodes episodes;
    public final int position;

    public EpisodeAdListener(EpisodeListFragment.EpisodeListPresenter owner,
                           LatestEpisodes episodes,
                           int position) {
        this.owner = owner;
        this.episodes = episodes;
        this.position = position;
    }

    @Override
    public void adDisplayed(Ad ad) {
        owner.onEpisodeAdShown(episodes, position);
    }

    @Override
    public void adHidden(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        util.MessageHelper.showAdError(owner.fragment.context);
    }
}
