/*
 * Reacts to an interstitial's events by showing it once loaded, then starting playback of the held
 * media through the owning adapter when the ad closes or fails to load or show.
 */
package app.ads;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

public class AppodealInterstitialCallback implements InterstitialCallbacks {

    public final MediaAdapter owner;
    public final Media media;

    public AppodealInterstitialCallback(MediaAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean b) {


        // The owner's context must be the player activity, or this cast throws.
        Appodeal.show((EasyPlexMainPlayer) owner.context, Appodeal.INTERSTITIAL);
    }

    /**
     * Load and show failures start streaming at once, as onInterstitialClosed does.
     */
    @Override
    public void onInterstitialFailedToLoad() {

        owner.startPlayer(media);
    }

    @Override
    public void onInterstitialShowFailed() {

        owner.startPlayer(media);
    }

    /**
     * Shown, clicked and expired events do nothing, so only a close or a failure starts playback.
     */
    @Override
    public void onInterstitialShown() {

    }

    @Override
    public void onInterstitialClicked() {

    }

    @Override
    public void onInterstitialClosed() {


        owner.startPlayer(media);
    }

    @Override
    public void onInterstitialExpired() {

    }
}
