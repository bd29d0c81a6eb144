/*
 * Appodeal rewarded-video callbacks for the episode screen. Only a finished video leads anywhere:
 * it opens the episode given at construction through the activity. Every other callback does
 * nothing. A video that fails to load or show, or is closed early, leaves the user on the screen
 * with the episode unopened.
 */
package adlisteners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;

/**
 * The episode screen's Appodeal rewarded video: the episode opens once the video is finished.
 */
public class EpisodeAppodealCallback implements RewardedVideoCallbacks {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public EpisodeAppodealCallback(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    /**
     * The episode opens whatever amount and currency are reported.
     */
    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        activity.openEpisode(episode);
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

    /**
     * Closing only matters if the video also finished, and that case is handled by
     * onRewardedVideoFinished above.
     */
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
