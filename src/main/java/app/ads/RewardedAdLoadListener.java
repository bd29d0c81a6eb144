package app.ads;

import callbacks.AdLoadListener;
import errors.AdError2;

/**
 * Load results are ignored, and the holder argument is not kept.
 */
public class RewardedAdLoadListener implements AdLoadListener {
    public RewardedAdLoadListener(AdManager.AdHostHolder holder) {
    }

    @Override
    public void onAdLoad(String zoneId) {

    }

    @Override
    public void onError(String message, AdError2 error) {

    }
}
