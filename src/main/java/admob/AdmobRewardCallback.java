/*
 * AdMob reward listener for the episode screen. It opens the episode given at construction when
 * the reward is earned.
 */
package admob;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;

/**
 * The episode screen's AdMob rewarded ad: the episode opens once the reward is earned.
 */
public class AdmobRewardCallback implements OnUserEarnedRewardListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public AdmobRewardCallback(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    /**
     * The RewardItem's type and amount are not checked. Any earned reward opens the episode.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.openEpisode(episode);
    }
}
