/*
 * Overrides only onAdEnd of the shared Vungle callback and passes the row's adapter and title to
 * MediaListAdapter2.playMediaOrChooseQuality, whether or not the ad was completed or clicked.
 */
package app.ads.callbacks;

import com.pritania.data.local.entity.Media;

import app.ads.MediaListAdapter2;
import util.VunglePlayCallback;

/**
 * Vungle ad before a title of the player's poster list: when it ends, the title plays (or its
 * qualities are offered).
 */
public class SeasonVunglePlayCallback extends VunglePlayCallback {
    public final MediaListAdapter2.MediaViewHolder holder;
    public final Media media;

    public SeasonVunglePlayCallback(MediaListAdapter2.MediaViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked) {
        // The static helper takes the outer adapter, reached through the holder.
        MediaListAdapter2.playMediaOrChooseQuality(holder.outer, media);
    }
}
