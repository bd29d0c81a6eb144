/*
 * Vungle load listener whose constructor takes a callback host but keeps no reference to it. Load
 * success and load errors are both ignored.
 */
package app.vallevo.callbacks;

import com.vungle.warren.AdLoadListener;
import com.vungle.warren.AdError2;

public class HostInterstitialLoadListener implements AdLoadListener {

    public HostInterstitialLoadListener(DownloadHandler.EpisodeRewardCallback host) {
    }

    @Override
    public void onAdLoad(String str) {
    }

    @Override
    public void onError(String str, AdError2 adError2) {
    }
}
