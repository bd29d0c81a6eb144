/*
 * Interstitial callbacks guarding playback of one media item on a player host. A loaded ad is
 * shown in the host's context, and playMedia on the host runs after the ad closes or when loading
 * or showing fails; other events are ignored.
 */
package app.ads;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

public class AppodealInterstitialListener implements InterstitialCallbacks {
    public final PlayerHost owner;
    public final Media media;

    public AppodealInterstitialListener(PlayerHost owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean z) {
        // The host's context must be the player activity, or the cast throws ClassCastException.
        Appodeal.show((EasyPlexMainPlayer) owner.context, 3);
    }

    @Override
    public void onInterstitialFailedToLoad() {
        PlayerHost.playMedia(owner, media);
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        // Closing resumes playback, and so do load or show failures.
        PlayerHost.playMedia(owner, media);
    }

    @Override
    public void onInterstitialExpired() {
    }

    @Override
    public void onInterstitialShowFailed() {
        PlayerHost.playMedia(owner, media);
    }
}
