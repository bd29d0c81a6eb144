/*
 * Interstitial callbacks for one episode request. A loaded ad is shown in the player activity, and
 * the episode at the stored position plays through the owning holder after the ad closes, or when
 * it fails to load or to show. Shown, clicked and expired events do nothing, so playback waits on
 * one of those three outcomes.
 */
package app.ads;

import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import episodes.EpisodeItem;

public class AppodealCallbacks implements InterstitialCallbacks {
    public final InterstitialAdsHelper.InterstitialAdsHolder owner;
    public final Context context;
    public final EpisodeItem item;
    public final int position;

    public AppodealCallbacks(InterstitialAdsHelper.InterstitialAdsHolder owner, Context context, EpisodeItem item, int position) {
        this.owner = owner;
        this.context = context;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onInterstitialLoaded(boolean z) {
        // The stored context is cast to the player activity, so any other context type throws
        // ClassCastException here.
        Appodeal.show((EasyPlexMainPlayer) context, 3);
    }

    @Override
    public void onInterstitialFailedToLoad() {
        owner.playEpisode(item, position, context);
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialClicked() {
    }

    /**
     * Closing starts playback; so do load and show failures.
     */
    @Override
    public void onInterstitialClosed() {
        owner.playEpisode(item, position, context);
    }

    @Override
    public void onInterstitialExpired() {
    }

    @Override
    public void onInterstitialShowFailed() {
        owner.playEpisode(item, position, context);
    }
}
