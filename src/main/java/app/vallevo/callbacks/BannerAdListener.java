/*
 * Fills in the whole set of banner view lifecycle callbacks with empty bodies. Attaching it to a
 * banner satisfies the listener interface without changing any state. The activity argument is not
 * kept, and a failed load or a failed display passes without any effect.
 */
package app.vallevo.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.pritania.ui.vallevo.ValleVoActivity;

public class BannerAdListener implements MaxAdViewAdListener {
    public BannerAdListener(ValleVoActivity activity) {}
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
