/*
 * Interstitial listener for an episode requested through the rewarded-ads holder: the ad it wraps
 * is shown as soon as it loads, and the episode plays through the holder only once that ad is
 * dismissed. A load error shows an ad error message instead and starts no playback.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import episodes.EpisodeItem;

public class FacebookDialogAdListener implements InterstitialAdListener {
    public final RewardedAdsHelper.RewardedAdsHolder owner;
    public final InterstitialAd ad;
    public final EpisodeItem item;
    public final int position;
    public final Context context;

    public FacebookDialogAdListener(RewardedAdsHelper.RewardedAdsHolder owner, InterstitialAd ad, EpisodeItem item, int position, Context context) {
        this.owner = owner;
        this.ad = ad;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        util.MessageHelper.showAdError(context);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad stored at construction through this.ad, because the parameter of the same
        // name shadows the field.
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
        // Only dismissal plays the episode; clicks, impressions and display never do.
        owner.playEpisode(item, position, context);
    }
}
