/*
 * Implements every AppLovin MAX ad callback as an empty method, so handing it to an ad meets the
 * listener requirement without reacting to loading, display or failure.
 */
package util;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** The AppLovin interstitial of a details screen, shown once loaded; its events are ignored. */
public final class MaxInterstitialListener implements MaxAdListener {
    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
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

    /**
     * A display failure ends here, with no retry and no message.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
