/*
 * Interstitial listener for an episode requested through the interstitial-ads holder: the wrapped
 * ad is shown once it loads, and the episode at the stored position plays after dismissal. Errors
 * are routed through the dismissal handler, so the episode plays whether or not an ad is seen,
 * unlike the rewarded listener, which stops on error.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import episodes.EpisodeItem;

public class FacebookInterstitialListener implements InterstitialAdListener {
    public final InterstitialAdsHelper.InterstitialAdsHolder owner;
    public final InterstitialAd ad;
    public final EpisodeItem item;
    public final int position;
    public final Context context;

    public FacebookInterstitialListener(InterstitialAdsHelper.InterstitialAdsHolder owner, InterstitialAd ad, EpisodeItem item, int position, Context context) {
        this.owner = owner;
        this.ad = ad;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    /**
     * If the ad fails to load, the episode starts at once, as on dismissal.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        onInterstitialDismissed(ad);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Uses this.ad, the ad handed in by the caller, since the parameter named ad shadows the
        // field.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        owner.playEpisode(item, position, context);
    }
}
