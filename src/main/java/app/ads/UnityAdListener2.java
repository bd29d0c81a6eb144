/*
 * Listens to Unity Ads for one media item in MediaAdapter and removes itself after the first
 * finish or error, so later ads do not reach it.
 */
package app.ads;

import com.pritania.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import util.MessageHelper;

public class UnityAdListener2 implements IUnityAdsListener {

    public final MediaAdapter adapter;
    public final Media media;

    public UnityAdListener2(MediaAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

        // Every finish state, whether skipped, completed or errored, leads to startPlayer.
        UnityAds.removeListener(this);
        adapter.startPlayer(media);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        UnityAds.removeListener(this);
        // An error shows a message but does not start the player.
        MessageHelper.showAdError(adapter.context);
    }

}
