/*
 * Drives one ironSource interstitial for a title from the next-titles list. Ready shows it under
 * the settings' interstitial placement, and load failure, show failure and close all call
 * PlayerHost.playMedia on the row's adapter, so the title plays whether or not the ad appears.
 */
package app.ads.callbacks;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.pritania.data.local.entity.Media;

import app.ads.PlayerHost;

/**
 * ironSource interstitial before a title chosen from the player's next titles: shown once it is
 * ready, and the title plays in the running player when it closes.
 */
public class MediaIronSourceListener implements InterstitialListener {
    public final PlayerHost.ViewHolder holder;
    public final Media media;

    public MediaIronSourceListener(PlayerHost.ViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement is read from the settings at show time, through the holder's outer
        // adapter.
        IronSource.showInterstitial(holder.outer.settingsManager.getSettings().getInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        // The title plays without an ad when none can be loaded.
        PlayerHost.playMedia(holder.outer, media);
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        PlayerHost.playMedia(holder.outer, media);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        PlayerHost.playMedia(holder.outer, media);
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
