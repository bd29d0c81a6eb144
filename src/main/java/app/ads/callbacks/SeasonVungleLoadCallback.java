/*
 * Both callbacks are empty, so neither a finished load nor a load error changes anything on the
 * holder or the list.
 */
package app.ads.callbacks;

import com.vungle.warren.AdError2;
import com.vungle.warren.AdLoadListener;

import app.ads.MediaListAdapter2;

/**
 * Load listener of the Vungle ad before a title of the player's poster list: the ad is played
 * right after the load is asked for, so the load's outcome is not needed.
 */
public class SeasonVungleLoadCallback implements AdLoadListener {
    public final MediaListAdapter2.MediaViewHolder holder;

    public SeasonVungleLoadCallback(MediaListAdapter2.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, AdError2 error) {
    }
}
