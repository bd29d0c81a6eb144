/*
 * AdMob full-screen callback for the episode list. When the ad is dismissed, it drops the
 * adapter's stored ad and starts playback through the view holder that asked for the ad.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialDismissCallback2 extends FullScreenContentCallback {
    public final MediaInterstitialAdapter.MediaViewHolder.Loader owner;

    public InterstitialDismissCallback2(MediaInterstitialAdapter.MediaViewHolder.Loader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The loader reaches the adapter through holder.outer, so one dismissal clears the ad for
        // the whole adapter.
        owner.holder.outer.adMobAd = null;
        logging.Logger.log("The ad was dismissed.");
        owner.holder.startPlayback(owner.media);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        logging.Logger.log("The ad was shown.");
    }
}
