/*
 * Implements the ad load listener with an empty constructor and empty callbacks, so loads and
 * errors have no effect.
 */
package app.ads;

import com.vungle.warren.AdLoadListener;
import com.vungle.warren.AdError2;

public class AdLoadCallback implements AdLoadListener {
    public AdLoadCallback(MediaInterstitialAdapter.MediaViewHolder viewHolder) {

    }

    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onError(String s, AdError2 adError) {

    }
}
