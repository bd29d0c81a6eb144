/*
 * Interstitial callbacks for an episode requested through the rewarded-ads holder. A loaded ad is
 * shown in the player activity, and only closing it plays the episode through the holder. Load and
 * show failures show an ad error message and start nothing, so the episode is gated on the ad
 * being watched.
 */
package app.ads;

import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import episodes.EpisodeItem;

public class AppodealDialogCallbacks implements InterstitialCallbacks {
    public final RewardedAdsHelper.RewardedAdsHolder owner;
    public final Context context;
    public final EpisodeItem item;
    public final int position;

    public AppodealDialogCallbacks(RewardedAdsHelper.RewardedAdsHolder owner, Context context, EpisodeItem item, int position) {
        this.owner = owner;
        this.context = context;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onInterstitialLoaded(boolean z) {
        // Casts the context to the player activity; any other context type throws
        // ClassCastException.
        Appodeal.show((EasyPlexMainPlayer) context, 3);
    }

    @Override
    public void onInterstitialFailedToLoad() {
        util.MessageHelper.showAdError(context);
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        // Closing is the only event here that reaches playEpisode.
        owner.playEpisode(item, position, context);
    }

    @Override
    public void onInterstitialExpired() {
    }

    @Override
    public void onInterstitialShowFailed() {
        util.MessageHelper.showAdError(context);
    }
}
