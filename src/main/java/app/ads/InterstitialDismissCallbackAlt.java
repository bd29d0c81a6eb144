/*
 * Ends an interstitial shown by InterstitialLoadCallbackAlt: on dismissal it starts the episode
 * that load callback was created for, with its saved position and context.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.Logger;

public class InterstitialDismissCallbackAlt extends FullScreenContentCallback {
    public final InterstitialLoadCallbackAlt parent;

    public InterstitialDismissCallbackAlt(InterstitialLoadCallbackAlt parent) {
        this.parent = parent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The shared slot is emptied before playback so a used ad stays out of it.
        parent.owner.owner.interstitialAd = null;
        Logger.log("The ad was dismissed.");
        parent.owner.playEpisode(
                parent.media,
                parent.position,
                parent.context
        );
    }


    @Override
    public void onAdShowedFullScreenContent() {
        Logger.log("The ad was shown.");
    }
}
