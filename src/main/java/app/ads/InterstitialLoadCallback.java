/*
 * Loads an interstitial for one episode, keeps it in the holder's shared slot, shows it over the
 * player activity and hands dismissal to InterstitialDismissCallback, which plays the saved
 * episode at the saved position.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import episodes.EpisodeItem;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final RewardedAdsHelper.RewardedAdsHolder owner;
    public final Context context;
     public final EpisodeItem media;
     public final int position;


    public InterstitialLoadCallback(
            RewardedAdsHelper.RewardedAdsHolder owner,
            Context context,
            EpisodeItem media,
            int position
    ) {
        this.owner = owner;
        this.context = context;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

        // A failed load only empties the shared slot; this class starts no playback in that case.
        owner.owner.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        owner.owner.interstitialAd = ad;
        // The context must be the player activity, or this cast throws.
        ad.show((EasyPlexMainPlayer) context);
        ad.setFullScreenContentCallback(new InterstitialDismissCallback(this));
    }

}
