package player.dialogs;

import com.appodeal.ads.InterstitialCallbacks;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

/**
 * Interstitial callbacks: the media is loaded after the interstitial closes, or when it fails to
 * load or to show. Every other event is ignored.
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
        this.player.playMediaDirect(this.media);
    }

    @Override
    public void onInterstitialLoaded(boolean z) {
    }

    @Override
    public void onInterstitialShowFailed() {
        this.player.playMediaDirect(this.media);
    }

    @Override
    public void onInterstitialShown() {
    }
}
