/*
 * Listener for two ad kinds at once, a video listener and a reward-earned listener, that opens the
 * stored episode when either the video completes or the user earns a reward. Both paths stream
 * when rewardDirectly is set and download otherwise, with the same request code.
 */
package app.ads.click;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import episodes.EpisodeItem;

public final class RewardVideoListener implements VideoListener, OnUserEarnedRewardListener {

    public final AdManager2.DetailsPresenter owner;
    public final boolean rewardDirectly;
    public final EpisodeItem media;
    public final int requestCode;

    public RewardVideoListener(AdManager2.DetailsPresenter owner,
                               boolean rewardDirectly,
                               EpisodeItem media,
                               int requestCode,
                               int rewardCount) {
        this.owner = owner;
        this.rewardDirectly = rewardDirectly;
        this.media = media;
        this.requestCode = requestCode;
    }

    @Override
    public void onVideoCompleted() {
        if (rewardDirectly) {
            owner.loadStream(media, requestCode);
        } else {
            AdManager2.loadDownload(owner.outer, media, requestCode);
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The reward item's amount and type are not read; earning any reward is enough.
        if (rewardDirectly) {
            owner.loadStream(media, requestCode);
        } else {
            AdManager2.loadDownload(owner.outer, media, requestCode);
        }
    }
}
