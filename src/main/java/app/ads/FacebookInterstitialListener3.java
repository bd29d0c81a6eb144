/*
 * Drives an Audience Network interstitial for one media item. The ad shows as soon as it loads. A
 * dismissal or an error goes on to MediaListAdapter2.playMediaOrChooseQuality.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.pritania.data.local.entity.Media;

public class FacebookInterstitialListener3 implements InterstitialAdListener {

    public final MediaListAdapter2 adapter;
    public final com.facebook.ads.InterstitialAd ad;
    public final Media media;

    public FacebookInterstitialListener3(MediaListAdapter2 adapter,
                                         com.facebook.ads.InterstitialAd ad,
                                         Media media) {
        this.adapter = adapter;
        this.ad = ad;
        this.media = media;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        MediaListAdapter2.playMediaOrChooseQuality(adapter, media);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // An error leads to the same step as a dismissal, so a failed ad does not hold back the
        // media.
        MediaListAdapter2.playMediaOrChooseQuality(adapter, media);
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Shows the ad stored in the field, the one this listener was built for.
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
}
