/*
 * Vungle event listener that unlocks an episode when an ad ends. The fields fix at construction
 * which episode and index to unlock, and whether the host rewards it directly or DownloadHandler
 * shows it.
 */
package app.vallevo.callbacks;

import com.vungle.warren.AdEventListener;
import com.vungle.warren.AdError2;

import episodes.EpisodeItem;

public class HostVideoEndListener implements AdEventListener {

    /**
     * True routes to host.rewardEpisode; false routes to DownloadHandler.showEpisode with
     * host.handler.
     */
    public final boolean forward;
    public final DownloadHandler.EpisodeRewardCallback host;
    public final EpisodeItem source;
    public final int index;

    public HostVideoEndListener(DownloadHandler.EpisodeRewardCallback host, boolean forward, EpisodeItem source, int index) {
        this.host = host;
        this.forward = forward;
        this.source = source;
        this.index = index;
    }

    @Override
    public void onAdStart(String str) {
    }

    /**
     * Only this three-argument overload acts, and only for a completed ad. The one-argument onAdEnd
     * does nothing.
     */
    @Override
    public void onAdEnd(String str, boolean z, boolean z2) {
        // An ad that ended without completing (z false) returns here and unlocks nothing; z2 plays
        // no part in the decision.
        if (!z) {
            return;
        }
        if (forward) {
            host.rewardEpisode(source, index);
        } else {
            DownloadHandler.showEpisode(host.handler, source, index);
        }
    }

    @Override
    public void onAdEnd(String str) {
    }

    @Override
    public void creativeId(String str) {
    }

    @Override
    public void onAdClick(String str) {
    }

    @Override
    public void onAdViewed(String str) {
    }

    @Override
    public void onError(String str, AdError2 adError2) {
    }

    @Override
    public void onAdLeftApplication(String str) {
    }

    @Override
    public void onAdRewarded(String str) {
    }
}
