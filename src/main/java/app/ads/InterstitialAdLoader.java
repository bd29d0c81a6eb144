/*
 * Handles the result of an interstitial ad load for a player: a loaded ad is stored on the host
 * and shown at once, and a failed load clears the host's ad and goes straight to playing the
 * media.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

public class InterstitialAdLoader extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final PlayerHost host;
    public final Media media;

    public InterstitialAdLoader(PlayerHost host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        com.google.android.gms.ads.interstitial.InterstitialAd ad = interstitialAd;
        host.interstitialAd = ad;
        // The host's context must be the player activity, or this cast throws.
        ad.show((EasyPlexMainPlayer) host.context);
        ad.setFullScreenContentCallback(new AdMobFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        host.interstitialAd = null;
        PlayerHost.playMedia(host, media);
    }
}
