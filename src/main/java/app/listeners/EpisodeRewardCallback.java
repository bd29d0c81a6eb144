/*
 * Appodeal rewarded-video callbacks tied to one episode and list position. Only a finished video
 * does anything: it asks the EpisodeListPresenter to play the episode at the stored position. Load
 * failures, show failures, early close and expiry are all no-ops, so through this callback the
 * episode starts only after the video is watched to the end.
 */
package app.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pritania.data.model.episode.LatestEpisodes;

import app.listeners.EpisodeListFragment.EpisodeListPresenter;

public class EpisodeRewardCallback implements RewardedVideoCallbacks {
    public final LatestEpisodes episode;
    public final EpisodeListPresenter holder;
    public final int position;

    public EpisodeRewardCallback(EpisodeListPresenter holder, LatestEpisodes episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {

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
    public void onRewardedVideoFinished(double amount, String s) {
        holder.playEpisode(episode, position);
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
