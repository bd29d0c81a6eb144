/*
 * Serves two roles around one history entry: as an earned-reward listener it passes the entry to
 * the owner's grantReward, and as an RxJava Action its run deletes the entry through the history
 * DAO after logging its title.
 */
package app.ui.playback;

import app.ui.playback.EpisodeListHandler.RequestCodes;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.pritania.data.local.entity.History;

import logging.Logger;
import repository.MediaHelperData;
import io.reactivex.functions.Action;

import java.util.Objects;

public final class RemoveHistoryTask implements Action, OnUserEarnedRewardListener {
    public final History history;
    public final RequestCodes owner;

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        this.owner.grantReward(this.history);
    }

    @Override
    public void run() {
        RequestCodes requestCodes = this.owner;
        History history = this.history;
        MediaHelperData mediaHelperData = requestCodes.owner.mediaHelper;
        // Throws before logging or deleting if the owner holds no media helper.
        Objects.requireNonNull(mediaHelperData);
        Logger.log("Removing %s to database", history.getTitle());
        mediaHelperData.historyDao.delete(history);
    }

    /**
     * The integer argument is accepted but neither stored nor read.
     */
    public RemoveHistoryTask(RequestCodes downloadActionCallback, History history, int i) {
        owner = downloadActionCallback;
        this.history = history;
    }
}
