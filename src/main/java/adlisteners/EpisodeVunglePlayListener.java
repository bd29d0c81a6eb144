package adlisteners;

import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;
import com.vungle.warren.AdError2;
import com.vungle.warren.AdEventListener;

/**
 * The episode screen's Vungle rewarded video: the episode opens once the ad has ended.
 */
public class EpisodeVunglePlayListener implements AdEventListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public EpisodeVunglePlayListener(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked) {
        activity.openEpisode(episode);
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onError(String placementId, AdError2 error) {
    }
}
