/*
 * Both ad networks' reward callbacks end in the same unlock step, so the episode opens the same
 * way whichever network served the ad.
 */
package app.vallevo.callbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import episodes.EpisodeItem;

/**
 * The series episodes' rewarded ad (StartApp's completed video, AdMob's earned reward): the
 * unlocked episode goes on as the series' other reward listeners take it (HostVideoEndListener).
 */
public final class SerieRewardVideoListener implements VideoListener, OnUserEarnedRewardListener {
    public final DownloadHandler.EpisodeRewardCallback host;
    /**
     * Picks the route in unlock: true hands episode and index back to the host's rewardEpisode,
     * and false opens the episode directly through DownloadHandler.showEpisode.
     */
    public final boolean forward;
    public final EpisodeItem episode;
    /**
     * The episode's position, passed on unchanged on either route.
     */
    public final int index;

    /**
     * variant (0 StartApp, 1 AdMob) is not stored.
     */
    public SerieRewardVideoListener(DownloadHandler.EpisodeRewardCallback host, boolean forward, EpisodeItem episode,
            int index, int variant) {
        this.host = host;
        this.forward = forward;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public void onVideoCompleted() {
        unlock();
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        unlock();
    }

    private void unlock() {
        if (forward) {
            host.rewardEpisode(episode, index);
        } else {
            // Skips the host's own reward handling and uses only the handler the host carries.
            DownloadHandler.showEpisode(host.handler, episode, index);
        }
    }
}
