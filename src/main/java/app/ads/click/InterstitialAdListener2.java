/*
 * Shows an interstitial ad as soon as the ad SDK reports one ready, using the placement from the
 * activity's session settings. The show, load-failure, click, open and close callbacks are empty,
 * so failures are neither retried nor reported.
 */
package app.ads.click;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.pritania.ui.animes.AnimeDetailsActivity;

public class InterstitialAdListener2 implements InterstitialListener {

    private final AnimeDetailsActivity activity;

    public InterstitialAdListener2(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        // This runs on every ready event, so each successful load leads straight to a show call.
        IronSource.showInterstitial(activity.session.getSettings().getInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onInterstitialAdClicked() {

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {

    }
}
