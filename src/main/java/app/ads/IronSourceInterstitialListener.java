/*
 * Runs the same IronSource interstitial flow for a RewardedAdsHelper.RewardedAdsHolder: a ready ad
 * is shown at the configured placement, and closing it plays the captured episode. A failed load
 * or show only calls MessageHelper.showAdError with the stored context. The user then sees an
 * error, and the episode does not start from this listener.
 */
package app.ads;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import episodes.EpisodeItem;

public class IronSourceInterstitialListener implements InterstitialListener {

    public final RewardedAdsHelper.RewardedAdsHolder owner;
    public final EpisodeItem item;
    public final int index;
    public final Context context;

    public IronSourceInterstitialListener(RewardedAdsHelper.RewardedAdsHolder owner, EpisodeItem item, int index, Context context) {
        this.owner = owner;
        this.item = item;
        this.index = index;
        this.context = context;
    }


    @Override
    public void onInterstitialAdReady() {
        // Shows the ad immediately on readiness, using the interstitial placement from the
        // settings reached through the holder's owner.
        IronSource.showInterstitial(owner.owner.settingsManager.getSettings().getInterstitialPlacement());

    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

        // The message uses the context captured at construction, since this callback supplies
        // none.
        util.MessageHelper.showAdError(context);
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {
        // Only closing reaches the owner; failures only show the ad error, so the owner is not
        // called then.
        owner.playEpisode(item, index, context);

    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

        util.MessageHelper.showAdError(context);
    }

    @Override
    public void onInterstitialAdClicked() {

    }


}
