/*
 * AdMob full-screen callback attached by InterstitialLoadCallback2 to a shown interstitial. When
 * the ad is dismissed, it clears the adapter's stored interstitial and then hands the same media
 * to the adapter's play-or-choose-quality step.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback2 loader;

    public FullScreenAdCallback(InterstitialLoadCallback2 loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing the reference before playback leaves the adapter holding no ad that has already
        // been shown.
        loader.owner.adMobInterstitial = null;
        logging.Logger.log("The ad was dismissed.");
        MediaListAdapter2.playMediaOrChooseQuality(loader.owner, loader.media);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        logging.Logger.log("The ad was shown.");
    }
}
