/*
 * Reacts to the end of a Unity Ads show started for one anime episode and turns a finished ad into
 * that episode's reward. The constructor captures the presenter, the reward choice, the episode
 * and its list position. Only the failure and completion callbacks act, and both reach the screen
 * through owner. The start and click callbacks are left empty.
 */
package app.ads.click;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import episodes.EpisodeItem;

/**
 * The Unity Ads show callback of the anime episodes' watch-an-ad offer: a completed ad streams
 * the episode when rewardDirectly is set, as the offer's other callbacks do, else downloads it; a
 * failed show gives nothing but the ad error message.
 */
public class AnimeUnityAdsShowListener implements IUnityAdsShowListener {
    public final AdManager2.DetailsPresenter owner;
    public final boolean rewardDirectly;
    public final EpisodeItem media;
    public final int position;

    public AnimeUnityAdsShowListener(AdManager2.DetailsPresenter owner, boolean rewardDirectly, EpisodeItem media, int position) {
        this.owner = owner;
        this.rewardDirectly = rewardDirectly;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // Only an error message is shown. placementId, error and message are not read, and no
        // reward or retry follows.
        util.MessageHelper.showAdError(owner.outer.context);
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Every completion state takes this path. Only rewardDirectly chooses between streaming
        // through the presenter and downloading through AdManager2 with the presenter's outer
        // list.
        if (rewardDirectly) {
            owner.loadStream(media, position);
        } else {
            AdManager2.loadDownload(owner.outer, media, position);
        }
    }
}
