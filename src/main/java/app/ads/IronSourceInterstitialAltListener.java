/*
 * Drives one IronSource interstitial ahead of an episode. Once the ad is ready, it is shown at the
 * placement read from the holder's settings. The episode, index and context captured at
 * construction then go to the holder's playEpisode. That call happens on close, on a failed load
 * and on a failed show, so playback proceeds whether or not the ad is seen.
 */
package app.ads;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import episodes.EpisodeItem;

public class IronSourceInterstitialAltListener implements InterstitialListener {

    public final InterstitialAdsHelper.InterstitialAdsHolder owner;
    public final EpisodeItem item;
    public final int index;
    public final Context context;

    public IronSourceInterstitialAltListener(InterstitialAdsHelper.InterstitialAdsHolder owner, EpisodeItem item, int index, Context context) {
        this.owner = owner;
        this.item = item;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onInterstitialAdReady() {
        // The ad is shown as soon as it reports ready; the placement comes from the settings
        // reached through the holder's owner field.
        IronSource.showInterstitial(owner.owner.settingsManager.getSettings().getInterstitialPlacement());

    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

        // A failed load skips the ad entirely and goes straight to the episode.
        owner.playEpisode(item, index, context);
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {
        // Closing reaches the owner; load and show failures reach it too, so the owner is
        // called then.
        owner.playEpisode(item, index, context);

    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

        owner.playEpisode(item, index, context);
    }

    @Override
    public void onInterstitialAdClicked() {

    }

}
