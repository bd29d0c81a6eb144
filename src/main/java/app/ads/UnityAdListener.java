/*
 * Ad listener for one media item: when the ad finishes, whatever the finish state, it unregisters
 * itself and plays the media through the adapter; on an ad error it unregisters and shows an ad
 * error message instead.
 */
package app.ads;

import com.pritania.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import util.MessageHelper;

public class UnityAdListener implements IUnityAdsListener {
    public final MediaListAdapter2 owner;
    public final Media media;

    public UnityAdListener(MediaListAdapter2 mediaListAdapter, Media media) {
        this.owner = mediaListAdapter;
        this.media = media;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // Unregistering first keeps this instance from reacting to later ads' events and starting
        // this media again.
        UnityAds.removeListener(this);
        MediaListAdapter2.playMediaOrChooseQuality(owner, media);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        UnityAds.removeListener(this);
        MessageHelper.showAdError(owner.context);
    }
}
