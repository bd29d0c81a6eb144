/*
 * Calls the owner's grantReward with the history entry captured at construction when the
 * rewarded-video listener reports a reward. Open, close, start, end, availability, click and
 * show-failure callbacks have empty bodies.
 */
package app.ui.playback;

import app.ui.playback.EpisodeListHandler.RequestCodes;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.pritania.data.local.entity.History;

public class IronSourceRewardListener implements RewardedVideoListener {

    public final RequestCodes owner;
    public final History history;

    public IronSourceRewardListener(RequestCodes owner, History history) {
        this.owner = owner;
        this.history = history;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {

    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The placement argument is not read, so any placement leads to the same grant; an ad end
        // without this callback grants nothing.
        owner.grantReward(history);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }
}
