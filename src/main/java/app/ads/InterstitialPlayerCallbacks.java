/*
 * Appodeal interstitial callbacks that route playback through an episode view holder instead of an
 * adapter. Load failure, show failure and close each call startPlayback with the stored media. The
 * other events are left empty.
 */
package app.ads;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

/**
 * Episode-side Appodeal handler: shows the interstitial on load and plays the episode when it
 * closes or fails.
 */
public class InterstitialPlayerCallbacks implements InterstitialCallbacks {
    public final MediaInterstitialAdapter.MediaViewHolder owner;
    public final Media media;

    public InterstitialPlayerCallbacks(MediaInterstitialAdapter.MediaViewHolder owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean b) {
        // Shows the ad over the outer adapter's context, which must be an EasyPlexMainPlayer for
        // the cast to succeed.
        Appodeal.show((EasyPlexMainPlayer) owner.outer.context, Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialFailedToLoad() {

        // A failed load does not block the episode; it starts immediately.
        owner.startPlayback(media);
    }

    @Override
    public void onInterstitialShown() {

    }

    @Override
    public void onInterstitialShowFailed() {

        owner.startPlayback(media);
    }

    @Override
    public void onInterstitialClicked() {

    }

    @Override
    public void onInterstitialClosed() {
        // Closing the ad is the normal path to playback after a successful show.
        owner.startPlayback(media);
    }

    @Override
    public void onInterstitialExpired() {

    }

}
