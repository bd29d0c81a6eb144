/*
 * Receives the ad SDK's event callbacks for the anime details screen and acts on none of them:
 * every callback body is empty and no state is kept, so each event is accepted and goes no
 * further.
 */
package app.ads.click;

import com.pritania.ui.animes.AnimeDetailsActivity;

import com.vungle.warren.AdEventListener;
import com.vungle.warren.AdError2;

public class AnimeAdListener implements AdEventListener {

    /**
     * The activity argument is not stored, so nothing here refers back to the screen.
     */
    public AnimeAdListener(AnimeDetailsActivity activity) {
    }

    @Override
    public void onAdRewarded(String ad) {

    }

    @Override
    public void onAdViewed(String ad) {

    }

    @Override
    public void onAdClick(String ad) {

    }

    @Override
    public void onAdStart(String ad) {

    }

    @Override
    public void onAdEnd(String ad) {

    }

    @Override
    public void onAdEnd(String ad, boolean watchedCompletely, boolean wasCallToActionClicked) {

    }

    @Override
    public void onError(String ad, AdError2 error) {

    }

    @Override
    public void onAdLeftApplication(String ad) {

    }

    @Override
    public void creativeId(String ad) {

    }
}
