/*
 * Accepts ad load success and error callbacks from the com.vungle.warren SDK without acting on
 * either; the holder given to the constructor is not kept.
 */
package app.ads;

import com.vungle.warren.AdLoadListener;
import com.vungle.warren.AdError2;

public class BannerAdLoadListener implements AdLoadListener {
    public BannerAdLoadListener(InterstitialAdsHelper.InterstitialAdsHolder holder) {

    }

    @Override
    public void onAdLoad(String zoneId) {

    }

    @Override
    public void onError(String message, AdError2 error) {

    }
}
