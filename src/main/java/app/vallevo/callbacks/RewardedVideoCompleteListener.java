package app.vallevo.callbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

/**
 * Plays the media once an ad is done. An AdMob reward and a StartApp video completion both call
 * continueAfterAd with the same history and media. The last constructor argument is not stored.
 */
public final class RewardedVideoCompleteListener
implements VideoListener,
OnUserEarnedRewardListener {
    public final ValleVoActivity activity;
    public final History history;
    public final Media media;

    public RewardedVideoCompleteListener(ValleVoActivity valleVoActivity, History history, Media media, int n10) {
        this.activity = valleVoActivity;
        this.history = history;
        this.media = media;
    }

    /**
     * This runs only when the user earns the reward, not when the ad is dismissed early.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ValleVoActivity valleVoActivity = this.activity;
        History history = this.history;
        Media media = this.media;
        int n10 = ValleVoActivity.STATE;
        valleVoActivity.continueAfterAd(history, media);
    }

    @Override
    public void onVideoCompleted() {
        ValleVoActivity valleVoActivity = this.activity;
        History history = this.history;
        Media media = this.media;
        int n10 = ValleVoActivity.STATE;
        valleVoActivity.continueAfterAd(history, media);
    }
}
