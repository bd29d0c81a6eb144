/*
 * Reveals the activity's ironSource banner when an ad loads, and removes the banner's listener
 * when the user leaves the app through the banner. Every other banner event is ignored.
 */
package app.ui.click;

import android.view.View;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.pritania.ui.base.BaseActivity;

/**
 * Banner Ad listener
 * <p>
 * It will trigger methods during Banner Ad lifecycle (ad loaded, ad load failed, ad clicked etc.)
 * <p>
 */

public class IronSourceBannerListener implements BannerListener {

    /**
     * Owner whose ironSourceBanner field is made visible on load and has its listener removed when
     * the user leaves.
     */
    public final BaseActivity activity;

    public IronSourceBannerListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override public void onBannerAdLoaded() {
        activity.ironSourceBanner.setVisibility(View.VISIBLE);
    }
    @Override public void onBannerAdLoadFailed(IronSourceError error) {}
    @Override public void onBannerAdClicked() {}
    @Override public void onBannerAdScreenPresented() {}
    @Override public void onBannerAdScreenDismissed() {}

    // ad left application
    @Override
    public void onBannerAdLeftApplication() {
        activity.ironSourceBanner.removeBannerListener();
    }
}
