/*
 * Reacts to banner ad events for the anime details screen through the activity's bannerView. The
 * banner becomes visible once an ad loads, and the listener is detached when a click leaves the
 * app. Load failures, clicks and screen events are ignored.
 */
package app.ads.click;

import android.view.View;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.pritania.ui.animes.AnimeDetailsActivity;

public class BannerAdListener implements BannerListener {
    private final AnimeDetailsActivity activity;

    public BannerAdListener(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdLoaded() {
        activity.bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onBannerAdClicked() {

    }

    @Override
    public void onBannerAdScreenPresented() {

    }

    @Override
    public void onBannerAdScreenDismissed() {

    }

    @Override
    public void onBannerAdLeftApplication() {
        activity.bannerView.removeBannerListener();
    }
}
