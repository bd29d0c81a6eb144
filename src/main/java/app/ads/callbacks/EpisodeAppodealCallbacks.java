/*
 * Ties one title to the Appodeal interstitial callbacks: load failure, show failure and close each
 * call holder.startPlayback with the title, while loaded, shown, clicked and expired do nothing.
 */
package app.ads.callbacks;

import com.appodeal.ads.InterstitialCallbacks;
import com.pritania.data.local.entity.Media;

import app.ads.MediaInterstitialAdapter;

/**
 * Appodeal interstitial before a title of the player's media list: the title plays once the ad is
 * closed.
 */
public class EpisodeAppodealCallbacks implements InterstitialCallbacks {
    public final MediaInterstitialAdapter.MediaViewHolder holder;
    public final Media media;

    public EpisodeAppodealCallbacks(MediaInterstitialAdapter.MediaViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public void onInterstitialFailedToLoad() {
        // Without this call the title would never start when no ad can be loaded.
        holder.startPlayback(media);
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {
        // A show failure after a successful load also falls through to playback.
        holder.startPlayback(media);
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        holder.startPlayback(media);
    }

    @Override
    public void onInterstitialExpired() {
    }
}
