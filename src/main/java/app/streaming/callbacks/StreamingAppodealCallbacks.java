/*
 * Appodeal rewarded-video callbacks in which only the finished event does anything: it has the
 * activity play the stored media. The reward amount and name it receives are not read, and the
 * load, show, close, expiry and click events change nothing.
 */
package app.streaming.callbacks;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.streaming.StreamingetailsActivity;

/**
 * Appodeal rewarded-video callbacks of the live-stream screen: a finished video plays the stream.
 */
public class StreamingAppodealCallbacks implements RewardedVideoCallbacks {
    public final StreamingetailsActivity activity;
    public final Media media;

    public StreamingAppodealCallbacks(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onRewardedVideoLoaded(boolean z) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoFinished(double d, String str) {
        // Nothing about the reward values is checked; any finished video starts the stream.
        activity.playStream(media);
    }

    @Override
    public void onRewardedVideoClosed(boolean z) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
