/*
 * Shows an ironSource interstitial in reaction to the SDK's callbacks, reading the placement from
 * the AdsManager it was built with at the moment the ad becomes ready. Every other callback is an
 * empty override.
 */
package util;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

import managers.AdsManager;

/**
 * The ironSource interstitial of a details screen: shown as soon as it is ready, at the settings'
 * placement. The other events are ignored.
 */
public final class InterstitialListener implements com.ironsource.mediationsdk.sdk.InterstitialListener {
    /**
     * Kept only so the placement can be looked up when the ready callback fires, not when this
     * listener is built.
     */
    public final AdsManager settingsManager;

    public InterstitialListener(AdsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement is read at ready time, so a settings change between load and ready is
        // picked up; if getSettings() returned null this line would throw a NullPointerException.
        IronSource.showInterstitial(settingsManager.getSettings().getInterstitialPlacement());
    }

    /**
     * A failed load is dropped: nothing retries the load or tells the user.
     */
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
