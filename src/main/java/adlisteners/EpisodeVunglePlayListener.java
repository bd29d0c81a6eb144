/*
 * Vungle play callback for the episode screen. It opens the episode given at construction only
 * when the ad ends completed.
 */
package adlisteners;

import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;

import util.VunglePlayCallback;

/**
 * The episode screen's Vungle rewarded video: the episode opens once the ad has completed.
 */
public class EpisodeVunglePlayListener extends VunglePlayCallback {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public EpisodeVunglePlayListener(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked) {
        // An ad that ends without being completed leaves the episode unopened, whether or not it
        // was clicked.
        if (!completed) {
            return;
        }
        activity.openEpisode(episode);
    }
}
