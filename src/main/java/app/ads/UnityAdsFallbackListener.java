/*
 * Unity Ads listener for an interstitial episode row: when an ad finishes, in any finish state,
 * the row's holder plays the stored episode at its position, while an ad error only shows the ad
 * error message and plays nothing. Ready and start events are ignored.
 */
package app.ads;

import android.content.Context;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import episodes.EpisodeItem;
import util.MessageHelper;

public class UnityAdsFallbackListener
        implements IUnityAdsListener {
    public final InterstitialAdsHelper.InterstitialAdsHolder holder;
    public final EpisodeItem episode;
    public final int position;
    public final Context context;

    public UnityAdsFallbackListener(InterstitialAdsHelper.InterstitialAdsHolder holder, EpisodeItem episode, int position, Context context) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        // The finish state is not checked, so skipped ads lead to playback too.
        holder.playEpisode(episode, position, context);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        MessageHelper.showAdError(context);
    }
}
