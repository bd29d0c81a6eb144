/*
 * Listens to an AppLovin MAX ad shown from a media list row and, once the ad is hidden, starts
 * playback or quality choice for the row's media through the adapter that owns the view holder.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.pritania.data.local.entity.Media;

public class MediaAdListener implements MaxAdListener {
    public final MediaListAdapter2.MediaViewHolder host;
    public final Media media;

    public MediaAdListener(MediaListAdapter2.MediaViewHolder host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        MediaListAdapter2.playMediaOrChooseQuality(host.outer, media);
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    /**
     * Neither a failed load nor a failed display starts playback here; only onAdHidden does.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }



}
