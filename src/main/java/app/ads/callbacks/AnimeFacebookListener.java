/*
 * Ties one ad to one title: the callbacks call show() on the stored ad rather than on the Ad they
 * receive, and end in the adapter's startPlayer.
 */
package app.ads.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pritania.data.local.entity.Media;

import app.ads.MediaAdapter;

/**
 * Facebook interstitial before a title of the player's poster grid: shown once loaded, and the
 * title starts when it is dismissed.
 */
public class AnimeFacebookListener implements InterstitialAdListener {
    public final MediaAdapter adapter;
    public final InterstitialAd ad;
    public final Media media;

    public AnimeFacebookListener(MediaAdapter adapter, InterstitialAd ad, Media media) {
        this.adapter = adapter;
        this.ad = ad;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        // Showing from the load callback means the ad appears whenever loading finishes, even some
        // time after the tap.
        ad.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad shown) {
    }

    @Override
    public void onInterstitialDismissed(Ad dismissed) {
        adapter.startPlayer(media);
    }

    @Override
    public void onError(Ad failed, AdError adError) {
        // A load or show error takes the dismissal path, so the title still plays without the ad.
        onInterstitialDismissed(failed);
    }

    @Override
    public void onAdClicked(Ad clicked) {
    }

    @Override
    public void onLoggingImpression(Ad logged) {
    }
}
