/*
 * Opens the chosen episode in the details activity once a Unity Ads show finishes. The start,
 * click and failure callbacks are empty, so a failed show neither opens the episode nor reports
 * anything.
 */
package app.vallevo.callbacks;

import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class EpisodeUnityShowListener implements IUnityAdsShowListener {

    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episodes;

    public EpisodeUnityShowListener(EpisodeDetailsActivity activity, LatestEpisodes episodes) {
        this.activity = activity;
        this.episodes = episodes;
    }

    @Override
    public void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
    }

    @Override
    public void onUnityAdsShowStart(String str) {
    }

    @Override
    public void onUnityAdsShowClick(String str) {
    }

    /**
     * Runs for every completion state the SDK reports because the state argument is not checked,
     * so a skipped ad still opens the episode.
     */
    @Override
    public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        this.activity.openEpisode(this.episodes);
    }
}
