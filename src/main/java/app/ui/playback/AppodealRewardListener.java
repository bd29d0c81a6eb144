/*
 * Passes the captured history entry to the owner's grantReward once a rewarded video finishes;
 * every other callback, including load failure, show failure, expiry and close, is empty.
 */
package app.ui.playback;

import app.ui.playback.EpisodeListHandler.RequestCodes;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pritania.data.local.entity.History;

public class AppodealRewardListener implements RewardedVideoCallbacks {
    public final RequestCodes owner;
    public final History history;


    public AppodealRewardListener(RequestCodes owner, History history) {
        this.owner = owner;
        this.history = history;
    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {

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
    public void onRewardedVideoFinished(double amount, String name) {
        // The reward amount and name reported by the callback are not read; the grant depends only
        // on the history entry given at construction.
        owner.grantReward(history);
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
