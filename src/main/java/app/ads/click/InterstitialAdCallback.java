/*
 * Shows the interstitial as soon as it has loaded; when the user dismisses it, the presenter
 * either streams or downloads the captured episode at the captured position. A load error shows
 * the ad error message instead, so neither follow-up runs from here. The displayed, clicked and
 * impression callbacks do nothing.
 */
package app.ads.click;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.ads.click.AdManager2.DetailsPresenter;
import episodes.EpisodeItem;

public class InterstitialAdCallback implements InterstitialAdListener {
    public final DetailsPresenter callback;
    public final InterstitialAd interstitialAd;
    public final boolean resumeAfterDismiss;
    public final EpisodeItem adItem;
    public final int position;
    public InterstitialAdCallback(DetailsPresenter callback,
                                  InterstitialAd interstitialAd,
                                  boolean resumeAfterDismiss,
                                  EpisodeItem adItem,
                                  int position) {
        this.callback = callback;
        this.interstitialAd = interstitialAd;
        this.resumeAfterDismiss = resumeAfterDismiss;
        this.adItem = adItem;
        this.position = position;
    }
    // --- InterstitialAdListener methods ---
    @Override
    public void onInterstitialDisplayed(Ad ad) {}
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The flag picks the follow-up: true plays the episode through loadStream, false hands the
        // same episode and position to AdManager2.loadDownload with the presenter's outer object.
        if (resumeAfterDismiss) {
            this.callback.loadStream(adItem, position);
        } else {
            AdManager2.loadDownload(this.callback.outer, adItem, position);
        }
    }
    /**
     * On a load error no ad is shown and nothing is unlocked: the ad error message shows.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        util.MessageHelper.showAdError(this.callback.outer.context);
    }
    @Override
    public void onAdLoaded(Ad ad) {
        // Calling show() here means it only runs on an ad that has finished loading.
        this.interstitialAd.show();
    }
    @Override
    public void onAdClicked(Ad ad) {}
    @Override
    public void onLoggingImpression(Ad ad) {}
}
