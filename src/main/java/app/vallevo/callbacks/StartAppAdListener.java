/*
 * StartApp ad load listener. When an ad arrives it shows holder.handler.startAppAd, and when none
 * arrives it shows the ad error message using the handler's context.
 */
package app.vallevo.callbacks;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import util.MessageHelper;

public class StartAppAdListener
implements AdEventListener {
    public final DownloadHandler.EpisodeRewardCallback holder;

    public StartAppAdListener(DownloadHandler.EpisodeRewardCallback episodeRewardCallback) {
        this.holder = episodeRewardCallback;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad2) {
        MessageHelper.showAdError(this.holder.handler.context);
    }

    @Override
    public void onReceiveAd(Ad ad2) {
        this.holder.handler.startAppAd.showAd();
    }
}
