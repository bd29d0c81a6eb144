/*
 * Appodeal rewarded-video callbacks that open one episode after the video is watched to the end.
 * The type given at construction decides how: "serie" calls openSerieEpisode with the stored
 * position, and any other type calls openEpisode with the episode alone. Every other callback is
 * empty.
 */
package app.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pritania.data.model.episode.LatestEpisodes;

import app.listeners.HomeFragment.HomeSectionHolder;

public class SerieRewardCallback implements RewardedVideoCallbacks {
    public final LatestEpisodes episode;
    public final HomeSectionHolder owner;
    public final int position;
    public final String type;

    public SerieRewardCallback(HomeSectionHolder owner, String type, LatestEpisodes episode, int position) {
        this.owner = owner;
        this.type = type;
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
        // type must be non-null; equals is case-sensitive, so "Serie" takes the openEpisode path.
        if (type.equals("serie")) {
            owner.openSerieEpisode(episode, position);
        }else {
            owner.openEpisode(episode);
        }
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
