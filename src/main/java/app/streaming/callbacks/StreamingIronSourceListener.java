/*
 * An ironSource rewarded-video listener tied to one live-stream activity and its media; only the
 * rewarded event makes the activity play the stream. The placement that comes with the reward is
 * not read. The availability, open, close, start, end, click and show-failure events are empty.
 */
package app.streaming.callbacks;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.streaming.StreamingetailsActivity;

/**
 * ironSource rewarded-video listener of the live-stream screen: the reward plays the stream.
 */
public class StreamingIronSourceListener implements RewardedVideoListener {
    public final StreamingetailsActivity activity;
    public final Media media;

    public StreamingIronSourceListener(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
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

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // This is keyed to the reward rather than to the end or close, so a video that was shown
        // but gave no reward leaves the stream unplayed.
        activity.playStream(media);
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
