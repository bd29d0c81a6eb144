/*
 * Resumes the series screen when ironSource grants a rewarded-video reward, calling
 * continueAfterAd with the history entry and media stored at construction. The opening, closing,
 * start, end, availability and show-failure callbacks do nothing.
 */
package app.vallevo.callbacks;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

public class SeriesIronSourceRewardListener implements RewardedVideoListener {

    /**
     * Fixed at construction and passed unchanged to continueAfterAd.
     */
    public final ValleVoActivity activity;
    public final History history;
    public final Media media;

    public SeriesIronSourceRewardListener(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean z) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    /**
     * Resuming happens here, on the reward, not in onRewardedVideoAdClosed or
     * onRewardedVideoAdEnded. The placement is not read.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        this.activity.continueAfterAd(this.history, this.media);
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
