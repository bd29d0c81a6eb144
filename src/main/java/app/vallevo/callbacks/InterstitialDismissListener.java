/*
 * Carries one interstitial from load to dismissal for an episode request. The item and position
 * given at construction are handed back on dismissal. A flag fixed at construction chooses between
 * continuing through the owning reward callback and starting the episode directly on the handler.
 * An error only shows the ad error message, and the episode flow is not resumed.
 */
package app.vallevo.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import episodes.EpisodeItem;

public class InterstitialDismissListener implements InterstitialAdListener {
    public final DownloadHandler.EpisodeRewardCallback parent;
    public final InterstitialAd interstitial;
    public final boolean dismissToCallback;
    public final EpisodeItem adCallback;
    public final int position;
    public InterstitialDismissListener(DownloadHandler.EpisodeRewardCallback parent, InterstitialAd interstitial, boolean dismissToCallback, EpisodeItem adCallback, int position) {
        this.parent = parent;
        this.interstitial = interstitial;
        this.dismissToCallback = dismissToCallback;
        this.adCallback = adCallback;
        this.position = position;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }
    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown as soon as it loads, so this listener must be attached before loading
        // begins.
        interstitial.show();
    }
    @Override
    public void onAdClicked(Ad ad) {

    }
    @Override
    public void onLoggingImpression(Ad ad) {

    }
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // With the flag true, the reward callback decides how to continue. With it false, the
        // static starter runs with the same item and position.
        if (dismissToCallback) {
            parent.continueEpisode(adCallback, position);
        } else {
            DownloadHandler.startEpisode(parent.handler, adCallback, position);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        util.MessageHelper.showAdError(parent.handler.context);
    }
}
