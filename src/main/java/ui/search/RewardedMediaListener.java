/*
 * Serves as both a StartApp video listener and an AdMob earned-reward listener for one unlock, and
 * each callback starts the host's play method that rewardType picks for the stored media. For
 * types other than "0", "1" and "2", the reward path always falls back to streaming. The video
 * path plays streaming only for that exact string.
 */
package ui.search;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.pritania.data.local.entity.Media;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import java.util.Objects;

public final class RewardedMediaListener implements VideoListener, OnUserEarnedRewardListener {
    public RewardedMediaListener(
            final MediaStreamActions.ActivityCounter act, final String str, final Media mediaItem, final int variant
    ) {
        this.host = act;
        this.rewardType = str;
        this.media = mediaItem;
    }

    public final MediaStreamActions.ActivityCounter host;
    public final Media media;
    public final String rewardType;

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        final MediaStreamActions.ActivityCounter host = this.host;
        final String rewardType = this.rewardType;
        final Media media = this.media;
        Objects.requireNonNull(host);
        // A null type throws NullPointerException before the switch.
        Objects.requireNonNull(rewardType);
        switch (rewardType) {
            case "0":
                host.playSource0(media);
                break;

            case "1":
                host.playSource1(media);
                break;

            case "2":
                host.playSource2(media);
                break;

            // Any other string, "streaming" included, lands here; for example "abc" still calls
            // playStreaming.
            default:
                host.playStreaming(media);
                break;
        }
    }

    @Override
    public void onVideoCompleted() {
        final MediaStreamActions.ActivityCounter host = this.host;
        final String rewardType = this.rewardType;
        final Media media = this.media;
        Objects.requireNonNull(host);
        if ("0".equals(rewardType)) {
            host.playSource0(media);
        } else if ("1".equals(rewardType)) {
            host.playSource1(media);
        } else if ("2".equals(rewardType)) {
            host.playSource2(media);
        }
        // This is a separate if, not part of the chain above. A type equal to "streaming" matches
        // none of the three literals above, so at most one play call runs.
        if (rewardType.equals("streaming")) {
            host.playStreaming(media);
        }
    }
}
