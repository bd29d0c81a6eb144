/*
 * IronSource banner listener for the series screen. The banner is made visible once it loads, and
 * the listener detaches itself when the user leaves the app through the banner; other events do
 * nothing.
 */
package app.vallevo.callbacks;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.pritania.ui.vallevo.ValleVoActivity;

public class IronSourceBannerListener
implements BannerListener {
    public final ValleVoActivity activity;

    public IronSourceBannerListener(ValleVoActivity valleVoActivity) {
        this.activity = valleVoActivity;
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdLeftApplication() {
        // After this call, later banner callbacks no longer reach this object.
        this.activity.ironSourceBanner.removeBannerListener();
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onBannerAdLoaded() {
        // 0 is View.VISIBLE. The banner field must already be set on the activity, and
        // ValleVoObserver assigns it before attaching this listener.
        this.activity.ironSourceBanner.setVisibility(0);
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }
}
