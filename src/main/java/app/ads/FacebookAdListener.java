package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pritania.data.local.entity.Media;

/**
 * Shows an interstitial as soon as it loads, and resumes the media when it closes.
 */
public class FacebookAdListener implements InterstitialAdListener {
    public final PlayerHost owner;
    public final InterstitialAd ad;
    public final Media media;

    public FacebookAdListener(PlayerHost owner, InterstitialAd ad, Media media) {
        this.owner = owner;
        this.ad = ad;
        this.media = media;
    }

    /**
     * A load error starts playback at once, as a dismissal does.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        onInterstitialDismissed(ad);
    }

    /**
     * Shows the listener's own ad field, not the callback argument.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed. Show the ad!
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

    /**
     * Playback resumes only after dismissal, not on display.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        //Ad Dismissed
        PlayerHost.playMedia(owner, media);
    }
}
