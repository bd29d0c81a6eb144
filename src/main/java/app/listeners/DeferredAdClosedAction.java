/*
 * Runs one of three deferred steps when an AppNext ad closes: a home-screen open chosen by a
 * content type string, or an episode play through the rewarded or interstitial holder. The
 * constructor fixes kind, and onAdClosed uses it to cast receiver, value and extra back and make
 * the call.
 */
package app.listeners;

import android.content.Context;

import app.ads.InterstitialAdsHelper;
import app.ads.RewardedAdsHelper;

import com.appnext.core.callbacks.OnAdClosed;
import com.pritania.data.model.episode.LatestEpisodes;

import episodes.EpisodeItem;

public final class DeferredAdClosedAction implements OnAdClosed {
    public final int kind;
    public final Object receiver;
    public final Object value;
    public final Object extra;
    /**
     * Passed with the episode in kinds 1 and 2. Kind 0 passes it only on the "serie" path.
     */
    public final int position;

    public DeferredAdClosedAction(HomeFragment.HomeSectionHolder continuation, String model, LatestEpisodes episodeItem, int i) {
        this.kind = 0;
        this.receiver = continuation;
        this.value = model;
        this.extra = episodeItem;
        this.position = i;
    }

    public DeferredAdClosedAction(RewardedAdsHelper.RewardedAdsHolder continuation, EpisodeItem model, int position, Context context) {
        this.kind = 1;
        this.receiver = continuation;
        this.value = model;
        this.position = position;
        // In kinds 1 and 2, extra holds a Context. Kind 0 stores a LatestEpisodes there, so its
        // cast depends on kind.
        this.extra = context;
    }

    public DeferredAdClosedAction(InterstitialAdsHelper.InterstitialAdsHolder continuation, EpisodeItem model, int position, Context context) {
        this.kind = 2;
        this.receiver = continuation;
        this.value = model;
        this.position = position;
        this.extra = context;
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 0:
                HomeFragment.HomeSectionHolder continuation = (HomeFragment.HomeSectionHolder) this.receiver;
                String str = (String) this.value;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.extra;
                int i = this.position;
                // Exact, case-sensitive match: "serie" opens the series episode at the position,
                // and any other string opens the episode alone. A null type throws
                // NullPointerException here.
                if (str.equals("serie")) {
                    continuation.openSerieEpisode(latestEpisodes, i);
                    return;
                } else {
                    continuation.openEpisode(latestEpisodes);
                    return;
                }
            case 1:
                RewardedAdsHelper.RewardedAdsHolder holder = (RewardedAdsHelper.RewardedAdsHolder) this.receiver;
                holder.playEpisode((EpisodeItem) this.value, this.position, (Context) this.extra);
                return;
            // Kind 2 arrives here through default.
            default:
                InterstitialAdsHelper.InterstitialAdsHolder holder2 = (InterstitialAdsHelper.InterstitialAdsHolder) this.receiver;
                holder2.playEpisode((EpisodeItem) this.value, this.position, (Context) this.extra);
                return;
        }
    }
}
