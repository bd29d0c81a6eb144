/*
 * Plays a media item once a Unity ad finishes, or shows an error through MessageHelper if Unity
 * reports an ad error. Both outcomes unregister this listener first.
 */
package app.ads;

import com.pritania.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import util.MessageHelper;

public class UnityAdsFinishListener implements IUnityAdsListener {
    public final PlayerHost holder;
    public final Media media;

    public UnityAdsFinishListener(PlayerHost holder, Media media) {
        this.holder = holder;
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
        // Unregistering first keeps later Unity ad events from replaying this media; the finish
        // state is not checked, so skipped ads still play.
        UnityAds.removeListener(this);
        PlayerHost.playMedia(holder, media);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        UnityAds.removeListener(this);
        MessageHelper.showError(holder.context);
    }
}
