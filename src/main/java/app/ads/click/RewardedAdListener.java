/*
 * StartApp ad load callback. On success it shows the host's StartApp ad; on failure it shows an ad
 * error message in the host's context.
 */
package app.ads.click;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import util.MessageHelper;

public class RewardedAdListener implements AdEventListener {
    public final AdManager2.DetailsPresenter host;

    public RewardedAdListener(AdManager2.DetailsPresenter host) {
        this.host = host;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        host.outer.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        MessageHelper.showAdError(host.outer.context);
    }

}
