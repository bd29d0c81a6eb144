/*
 * Resumes episode playback once an AppLovin MAX ad is closed. When onAdHidden fires,
 * holder.playEpisode is called with the item, request code and context captured at construction.
 * The other callbacks are empty, so a failed load or display never starts playback from this
 * listener.
 */
package app.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import episodes.EpisodeItem;

public class RewardAdListener implements MaxAdListener {
    public final RewardedAdsHelper.RewardedAdsHolder holder;
    public final EpisodeItem item;
    public final int requestCode;
    public final Context context;

    public RewardAdListener(RewardedAdsHelper.RewardedAdsHolder adsHolder, EpisodeItem media, int requestCode, Context context) {
        this.holder = adsHolder;
        this.item = media;
        this.requestCode = requestCode;
        this.context = context;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // This runs when the ad is hidden, whether or not it was clicked, because onAdClicked does
        // nothing.
        holder.playEpisode(item, requestCode, context);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
