/*
 * Plays media after an AppLovin MAX ad is closed: onAdHidden calls PlayerHost.playMedia with the
 * holder's outer host and the media captured at construction. Every other callback is empty, so a
 * failed ad does not trigger playback here.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.pritania.data.local.entity.Media;

public class UnlockAdListener implements MaxAdListener {
    public final PlayerHost.ViewHolder holder;
    public final Media media;

    public UnlockAdListener(PlayerHost.ViewHolder owner, Media media) {
        this.holder = owner;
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
        PlayerHost.playMedia(holder.outer, this.media);

    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
