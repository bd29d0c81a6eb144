/*
 * Connects Appodeal rewarded video callbacks to the details activity and reacts only when a video
 * finishes. That event calls onRewardCompleted with the History and Media bound when the handler
 * was created. The loading, showing, show-failure, closing, expiry and click events take no
 * action.
 */
package app.ads.click;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;

public class RewardedVideoHandler implements RewardedVideoCallbacks {

    public final AnimeDetailsActivity activity;
    public final History history;
    public final Media media;

    public RewardedVideoHandler(AnimeDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onRewardedVideoLoaded(boolean precache) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoFinished(double amount, String reward) {
        activity.onRewardCompleted(history,media);
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
