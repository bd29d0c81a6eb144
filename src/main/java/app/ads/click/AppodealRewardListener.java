/*
 * Rewarded-video callback that waits for the video to finish and then opens the stored episode, as
 * a stream when rewardDirectly is set and as a download otherwise. Every other event, including
 * load failure and close, has an empty body.
 */
package app.ads.click;

import com.appodeal.ads.RewardedVideoCallbacks;

import episodes.EpisodeItem;

public class AppodealRewardListener implements RewardedVideoCallbacks {

    public final AdManager2.DetailsPresenter owner;
    public final boolean rewardDirectly;
    public final EpisodeItem media;
    public final int requestCode;

    public AppodealRewardListener(AdManager2.DetailsPresenter owner,
                                  boolean rewardDirectly,
                                  EpisodeItem media,
                                  int requestCode) {
        this.owner = owner;
        this.rewardDirectly = rewardDirectly;
        this.media = media;
        this.requestCode = requestCode;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {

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
    public void onRewardedVideoClicked() {

    }

    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        // The amount and currency are not checked, so any finish leads to the stream or download,
        // even with an amount of 0.
        if (rewardDirectly) {
            owner.loadStream(media, requestCode);
        } else {
            // Downloads go through the static AdManager2.loadDownload with the presenter's outer
            // object.
            AdManager2.loadDownload(owner.outer, media, requestCode);
        }
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }
}
