/*
 * Only the two load callbacks act, switching the movie screen's AppLovin container; display, hide,
 * click, expand and collapse events leave it as it is.
 */
package app.movie.callbacks;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

/** The AppLovin banner of the movie screen: shown once loaded, hidden when it fails. */
public final class MaxBannerListener implements MaxAdViewAdListener {
    public final MovieDetailsActivity activity;

    public MaxBannerListener(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        activity.binding.maxBannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A failed load collapses the container even if an earlier load had shown it; the
        // failure's ad unit id and error are not read.
        activity.binding.maxBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
