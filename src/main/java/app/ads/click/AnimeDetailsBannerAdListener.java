/*
 * Banner listener for the MAX ad view on the anime details screen in which every callback, from
 * load and display to expand and collapse, has an empty body. The activity passed to the
 * constructor is not kept, so no banner event changes the screen.
 */
package app.ads.click;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.pritania.ui.animes.AnimeDetailsActivity;

public class AnimeDetailsBannerAdListener implements MaxAdViewAdListener {

    public AnimeDetailsBannerAdListener(AnimeDetailsActivity activity) {
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {

    }
}
