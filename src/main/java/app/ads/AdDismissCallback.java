/*
 * Full-screen callback for an AdMob interstitial loaded through AdMobLoadCallback. Showing only
 * logs, while dismissal reaches the adapter through owner.owner, clears its interstitialAd
 * reference and then plays the media the load callback holds.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.Logger;

// Clears the AdMob ad and starts playback once the interstitial is dismissed
public class AdDismissCallback extends FullScreenContentCallback {
    public final AdMobLoadCallback owner;

    public AdDismissCallback(AdMobLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Logger.log("The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.owner.interstitialAd = null;
        Logger.log("The ad was dismissed.");
        owner.owner.startPlayer(owner.media);
    }
}
