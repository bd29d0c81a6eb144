/*
 * Load callback for an AdMob interstitial requested for one title; either outcome ends with that
 * title playing, at once on failure and after AdDismissCallback sees the ad dismissed on success.
 * The owning adapter's interstitialAd field holds the live ad between load and dismissal.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

// Callback to handle AdMob's listener:
public class AdMobLoadCallback extends InterstitialAdLoadCallback {
    public final MediaAdapter owner;
    public final Media media;

    public AdMobLoadCallback(MediaAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // On failure the reference is cleared, no ad is shown and playback starts
        // here.
        owner.interstitialAd = null;
        owner.startPlayer(media);
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        owner.interstitialAd = interstitialAd;
        // owner.context must be an EasyPlexMainPlayer activity, or this cast throws
        // ClassCastException.
        owner.interstitialAd.show((EasyPlexMainPlayer) owner.context);
        interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
    }
}
