/*
 * Resumes the series screen after a Unity Ads show completes, passing the stored history entry and
 * media to continueAfterAd. Show start, click and failure are empty, so a failed show neither
 * continues nor reports an error.
 */
package app.vallevo.callbacks;

import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class SeriesUnityShowListener implements IUnityAdsShowListener {

    public final ValleVoActivity activity;
    public final History history;
    public final Media media;

    public SeriesUnityShowListener(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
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
     * The completion state is not checked, so a skipped show continues the same way as a completed
     * one.
     */
    @Override
    public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        this.activity.continueAfterAd(this.history, this.media);
    }
}
