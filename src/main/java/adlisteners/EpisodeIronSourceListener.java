/*
 * ironSource rewarded-video listener for the episode screen. Only the reward callback does
 * anything: it opens the episode given at construction. Opening, closing, availability, start,
 * end, click and show-failure are all ignored. A failed or unrewarded video therefore leaves the
 * episode unopened.
 */
package adlisteners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;

/**
 * The episode screen's ironSource rewarded video: the episode opens once the reward is given.
 */
public class EpisodeIronSourceListener implements RewardedVideoListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public EpisodeIronSourceListener(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    /**
     * The placement is not checked, so a reward from any placement opens the episode.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        activity.openEpisode(episode);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    /**
     * A show failure gives the user no message, unlike the Facebook listener's error path.
     */
    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
