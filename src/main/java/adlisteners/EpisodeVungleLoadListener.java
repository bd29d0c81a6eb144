/*
 * Vungle load listener for the episode screen. Both the load callback and the error callback are
 * empty.
 */
package adlisteners;

import com.vungle.warren.AdError2;
import com.vungle.warren.AdLoadListener;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;

/**
 * The episode screen's Vungle load: the ad is played right after the load is asked for, so
 * neither a load nor an error needs an answer here.
 */
public class EpisodeVungleLoadListener implements AdLoadListener {
    public final EpisodeDetailsActivity activity;

    public EpisodeVungleLoadListener(EpisodeDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * The placement id is ignored, so this listener behaves the same for any placement.
     */
    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, AdError2 error) {
    }
}
