/*
 * Accepts ad load success and error callbacks from the com.vungle.warren SDK without acting on
 * either; the view holder given to the constructor is not kept.
 */
package app.ads;

import com.vungle.warren.AdLoadListener;
import com.vungle.warren.AdError2;

public class RewardedAdLoadListener implements AdLoadListener {
    public RewardedAdLoadListener(PlayerHost.ViewHolder holder) {
    }

    @Override
    public void onAdLoad(String zoneId) {

    }

    @Override
    public void onError(String message, AdError2 error) {

    }
}
