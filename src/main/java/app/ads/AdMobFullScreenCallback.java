/*
 * Full-screen ad callback tied to one interstitial loader: when the ad is dismissed it clears the
 * host's interstitial reference and resumes the loader's media through the host; showing the ad
 * only logs.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.Logger;

public class AdMobFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdLoader owner;

    public AdMobFullScreenCallback(InterstitialAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        owner.host.appLovinInterstitial = null;
        Logger.log("The ad was dismissed.");
        // Playback resumes only on dismissal, never when the ad is first shown.
        PlayerHost.playMedia(owner.host, owner.media);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Logger.log("The ad was shown.");
    }
}
