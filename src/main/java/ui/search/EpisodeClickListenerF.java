/*
 * Shows the outer StartApp ad as soon as it is received, and shows the host context's ad error
 * message if no ad arrives.
 */
package ui.search;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import util.MessageHelper;

public class EpisodeClickListenerF implements AdEventListener {
    public EpisodeClickListenerF(final MediaStreamActions.ActivityCounter host) {
        this.host = host;
    }

    public final MediaStreamActions.ActivityCounter host;

    @Override
    public void onFailedToReceiveAd(final Ad ad) {
        MessageHelper.showAdError(this.host.outer.context);
    }

    @Override
    public void onReceiveAd(final Ad ad) {
        this.host.outer.startAppAd.showAd();
    }
}
