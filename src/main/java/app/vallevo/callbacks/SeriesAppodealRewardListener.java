/*
 * Resumes the series screen once an Appodeal rewarded video finishes, passing the stored history
 * entry and media to continueAfterAd. Every other callback is empty.
 */
package app.vallevo.callbacks;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

public class SeriesAppodealRewardListener implements RewardedVideoCallbacks {

    public final ValleVoActivity activity;
    public final History history;

    public SeriesAppodealRewardListener(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    /**
     * Declared after the constructor, but still a final field assigned there, like activity and
     * history.
     */
    public final Media media;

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

    /**
     * The amount and currency arguments are not read, so any finished video continues.
     */
    @Override
    public void onRewardedVideoFinished(double d, String str) {
        activity.continueAfterAd(history, media);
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
