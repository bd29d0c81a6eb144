/*
 * Passes a completed reward from either of two ad SDKs to the details activity, along with the
 * History and Media captured when the listener was created. The AdMob reward-earned callback and
 * the StartApp video-completed callback both lead to the same onRewardCompleted call, so either
 * SDK can drive the reward.
 */
package app.ads.click;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public final class RewardEarnedListener implements OnUserEarnedRewardListener, VideoListener {
    public final AnimeDetailsActivity activity;
    public final History history;
    public final Media media;

    public RewardEarnedListener(AnimeDetailsActivity activity, History history, Media media, int i) {
        this.activity=activity;
        this.history=history;
        this.media=media;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        activity.onRewardCompleted(history,media);
    }

    @Override
    public final void onVideoCompleted() {
        activity.onRewardCompleted(history,media);
    }
}
