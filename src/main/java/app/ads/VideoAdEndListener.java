/*
 * Plays an episode after a com.vungle.warren ad ends. It calls the RewardedAdsHolder's playEpisode
 * with the item, index and context captured at construction. Only the three-argument onAdEnd acts;
 * the single-argument onAdEnd, onError and the other events are empty. Playback therefore starts
 * from here only when that end callback fires.
 */
package app.ads;

import android.content.Context;

import com.vungle.warren.AdEventListener;
import episodes.EpisodeItem;
import com.vungle.warren.AdError2;

public class VideoAdEndListener implements AdEventListener {

    public final RewardedAdsHelper.RewardedAdsHolder owner;
    public final EpisodeItem item;
    public final int index;
    public final Context context;

    public VideoAdEndListener(RewardedAdsHelper.RewardedAdsHolder owner, EpisodeItem item, int index, Context context) {
        this.owner = owner;
        this.item = item;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onAdStart(String zoneId) {

    }

    @Override
    public void onAdEnd(String zoneId, boolean completed, boolean ttcIsCompleted) {
        // The completed and ttcIsCompleted flags are not consulted, so an ad closed early still
        // leads to playEpisode.
        owner.playEpisode(item, index, context);
    }

    @Override
    public void onAdRewarded(String zoneId) {

    }

    @Override
    public void onAdLeftApplication(String zoneId) {

    }

    @Override
    public void onAdClick(String zoneId) {

    }

    @Override
    public void onAdViewed(String zoneId) {

    }

    @Override
    public void onError(String message, AdError2 error) {

    }

    @Override
    public void creativeId(String zoneId) {

    }

    @Override
    public void onAdEnd(String zoneId) {

    }
}
