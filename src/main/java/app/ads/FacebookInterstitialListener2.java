package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pritania.data.local.entity.Media;

/**
 * Shows the interstitial as soon as it loads, and starts streaming the media once it is
 * dismissed.
 */
public class FacebookInterstitialListener2 implements InterstitialAdListener {
    public final MediaAdapter owner;
    public final InterstitialAd ad;
    public final Media media;

    public FacebookInterstitialListener2(
            MediaAdapter owner,
            InterstitialAd ad,
            Media media) {
        this.owner = owner;
        this.ad = ad;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This shows the ad stored at construction, not the callback argument.
        this.ad.show();
    }


    @Override
    public void onInterstitialDismissed(Ad ad) {
        owner.startPlayer(media);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    /**
     * An error starts streaming at once, as a dismissal does.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

        onInterstitialDismissed(ad);
    }


    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
