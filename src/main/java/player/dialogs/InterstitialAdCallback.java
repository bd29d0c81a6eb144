package player.dialogs;

import com.appodeal.ads.InterstitialCallbacks;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

/**
 * Interstitial callbacks: the media is loaded only after the interstitial closes. Every other
 * event, failures included, is ignored.
 */
public class InterstitialAdCallback implements InterstitialCallbacks {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public InterstitialAdCallback(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        this.player.playMediaDirect(this.media);
    }

    @Override
    public void onInterstitialExpired() {
    }

    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialLoaded(boolean z) {
    }

    @Override
    public void onInterstitialShowFailed() {
    }

    @Override
    public void onInterstitialShown() {
    }
}
