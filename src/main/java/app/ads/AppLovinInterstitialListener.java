/*
 * Waits for an AppLovin MAX ad to be dismissed and then asks the holder to play the episode this
 * listener was built for. The episode, its index and the context are fixed at construction and
 * passed through unchanged. Every other callback, including load and display failures, does
 * nothing.
 */
package app.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import episodes.EpisodeItem;

public class AppLovinInterstitialListener implements MaxAdListener {

    public final InterstitialAdsHelper.InterstitialAdsHolder owner;
    public final EpisodeItem item;
    public final int index;
    public final Context context;

    public AppLovinInterstitialListener(InterstitialAdsHelper.InterstitialAdsHolder owner, EpisodeItem item, int index, Context context) {
        this.owner = owner;
        this.item = item;
        this.index = index;
        this.context = context;
    }



    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Playback is tied only to the ad being hidden, so when loading or display fails, this
        // listener never calls the owner.
        owner.playEpisode(item, index, context);

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }
}
