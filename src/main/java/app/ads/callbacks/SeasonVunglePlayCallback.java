package app.ads.callbacks;

import com.vungle.warren.AdError2;
import com.vungle.warren.AdEventListener;
import com.pritania.data.local.entity.Media;

import app.ads.MediaListAdapter2;

/**
 * Vungle ad before a title of the player's poster list: when it ends, the title plays (or its
 * qualities are offered).
 */
public class SeasonVunglePlayCallback implements AdEventListener {
    public final MediaListAdapter2.MediaViewHolder holder;
    public final Media media;

    public SeasonVunglePlayCallback(MediaListAdapter2.MediaViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked) {
        MediaListAdapter2.playMediaOrChooseQuality(holder.outer, media);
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
