/*
 * Extends the shared VunglePlayCallback and overrides only onAdEnd, which starts the title through
 * the holder whatever the completed and clicked flags say.
 */
package app.ads.callbacks;

import com.pritania.data.local.entity.Media;

import app.ads.MediaInterstitialAdapter;
import util.VunglePlayCallback;

/**
 * Vungle ad before a title of the player's media list: when it ends, the title plays.
 */
public class EpisodeVunglePlayCallback extends VunglePlayCallback {
    public final MediaInterstitialAdapter.MediaViewHolder holder;
    public final Media media;

    public EpisodeVunglePlayCallback(MediaInterstitialAdapter.MediaViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked) {
        // Even an ad that was not completed reaches this call.
        holder.startPlayback(media);
    }
}
