/*
 * Drives a Meta Audience Network interstitial for the series screen. The ad is shown as soon as it
 * loads, and continueAfterAd runs with the stored history and media when the user dismisses it.
 */
package app.vallevo.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

public class SeriesInterstitialDismissListener implements InterstitialAdListener {

    /**
     * Held so that onAdLoaded can call show on the InterstitialAd itself; the Ad argument passed
     * to the callbacks is not used.
     */
    public final InterstitialAd ad;
    public final ValleVoActivity activity;
    public final History history;
    public final Media media;

    public SeriesInterstitialDismissListener(ValleVoActivity activity, InterstitialAd ad, History history, Media media) {
        this.activity = activity;
        this.ad = ad;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // show is called from the load callback, so the ad appears as soon as loading completes,
        // with no separate display step.
        this.ad.show();
    }

    /**
     * A load error shows the ad error message; continueAfterAd runs only after a dismissal.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        util.MessageHelper.showAdError(activity);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.activity.continueAfterAd(this.history, this.media);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
