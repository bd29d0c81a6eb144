/*
 * Attaches an AdEventHandler for the activity to each ads manager the IMA loader delivers, so that
 * manager's ad events reach the player controller's flags.
 */
package player.dialogs;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;

public final class AdsLoadedHandler implements AdsLoader.AdsLoadedListener {
    public final BasePlayerActivity activity;

    public AdsLoadedHandler(BasePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        BasePlayerActivity activity = this.activity;
        adsManagerLoadedEvent.getAdsManager().addAdEventListener(new AdEventHandler(activity));
    }
}
