/*
 * AdMob load callback for one list item's media. On load it stores the interstitial on the
 * adapter, shows it over the adapter's context and attaches FullScreenAdCallback. The media is
 * then played when the ad is dismissed. On a load error the media plays at once.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

public class InterstitialLoadCallback2 extends InterstitialAdLoadCallback {
    /**
     * The adapter whose adMobInterstitial field and context this callback uses;
     * FullScreenAdCallback reads it through this object.
     */
    public final MediaListAdapter2 owner;
    public final Media media;

    public InterstitialLoadCallback2(MediaListAdapter2 listAdapter, Media media) {
        this.owner = listAdapter;
        this.media = media;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        owner.adMobInterstitial = interstitialAd;
        // The cast requires the adapter's context to be an EasyPlexMainPlayer; any other context
        // throws ClassCastException.
        interstitialAd.show((EasyPlexMainPlayer) owner.context);
        // The dismiss handler gets this loader, so it reaches the same adapter and media when the
        // ad closes.
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // A failed load clears the reference and plays the media, as a dismissal does.
        owner.adMobInterstitial = null;
        MediaListAdapter2.playMediaOrChooseQuality(owner, media);
    }

}
