package app.ads.callbacks;

import com.vungle.warren.AdError2;
import com.vungle.warren.AdEventListener;
import com.pritania.data.local.entity.Media;

import app.ads.MediaInterstitialAdapter;

/**
 * Vungle ad before a title of the player's media list: when it ends, the title plays.
 */
public class EpisodeVunglePlayCallback implements AdEventListener {
    public final MediaInterstitialAdapter.MediaViewHolder holder;
    public final Media media;

    public EpisodeVunglePlayCallback(MediaInterstitialAdapter.MediaViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked) {
        holder.startPlayback(media);
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onError(String placementId, AdError2 error) {
    }
}
