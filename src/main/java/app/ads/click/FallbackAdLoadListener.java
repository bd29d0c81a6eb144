/*
 * Ad load listener whose load and error callbacks are both empty; the presenter passed in is not
 * stored, so no event reaches it.
 */
package app.ads.click;

import com.vungle.warren.AdLoadListener;
import com.vungle.warren.AdError2;

public class FallbackAdLoadListener implements AdLoadListener {

    public FallbackAdLoadListener(AdManager2.DetailsPresenter presenter) {
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String s, AdError2 adError) {
    }
}
