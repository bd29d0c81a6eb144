/*
 * When AdMob reports the reward, starts playback of the media given at construction on the
 * streaming screen given at construction.
 */
package rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.streaming.StreamingetailsActivity;

/**
 * The live-stream screen's AdMob rewarded ad: once it has rewarded, the stream plays.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final StreamingetailsActivity activity;
    public final Media media;

    public RewardEarnedListener(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The reward's type and amount are not read: any reward starts the stream, once per
        // callback.
        activity.playStream(media);
    }
}
