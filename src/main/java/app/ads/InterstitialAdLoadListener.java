package app.ads;

import callbacks.AdLoadListener;
import errors.AdError2;

/**
 * Load results are ignored, and the holder argument is not kept.
 */
public class InterstitialAdLoadListener implements AdLoadListener {
    public InterstitialAdLoadListener(RewardedAdsHelper.RewardedAdsHolder holder) {

    }

    @Override
    public void onAdLoad(String zoneId) {

    }

    @Override
    public void onError(String message, AdError2 error) {

    }
}
