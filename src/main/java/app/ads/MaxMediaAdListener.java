/*
 * AppLovin MAX listener for one media item. Only hiding the ad acts: it asks the view holder's
 * outer adapter to start the player. Load failures and display failures are ignored, so this
 * listener starts nothing for an ad that never displays.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.pritania.data.local.entity.Media;

public class MaxMediaAdListener implements MaxAdListener {
    /**
     * The view holder whose outer adapter starts playback.
     */
    public final MediaAdapter.MediaViewHolder owner;
    public final Media media;

    public MaxMediaAdListener(MediaAdapter.MediaViewHolder owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Runs after a displayed ad is hidden, and starts the media captured at construction.
        owner.outer.startPlayer(media);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

}
