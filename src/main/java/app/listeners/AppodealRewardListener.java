/*
 * Does the same job as the AppLovin listener, but for an Appodeal rewarded video. The stored
 * episode goes to the owner's openEpisode when the video finishes. Every other callback, load
 * failure and show failure included, does nothing.
 */
package app.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pritania.data.model.episode.LatestEpisodes;

public class AppodealRewardListener implements RewardedVideoCallbacks {

    public final AdConfigHolder.AdConfigKeys owner;
    public final LatestEpisodes episodes;

    public AppodealRewardListener(AdConfigHolder.AdConfigKeys owner, LatestEpisodes episode) {
        this.owner = owner;
        this.episodes = episode;
    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoFinished(double v, String s) {
        // The reward amount and currency name passed here are ignored. The episode opens whatever
        // values they hold.
        owner.openEpisode(episodes);
    }

    @Override
    public void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
