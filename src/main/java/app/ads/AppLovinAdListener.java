/*
 * Listens to an AppLovin MAX interstitial for one row of MediaInterstitialAdapter. Once the ad is
 * hidden, it starts that media's playback through the row's view holder. Load, display, click and
 * both failure callbacks do nothing.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.pritania.data.local.entity.Media;

public class AppLovinAdListener implements MaxAdListener {

    public final MediaInterstitialAdapter.MediaViewHolder viewHolder;
    public final Media stream;

    public AppLovinAdListener(MediaInterstitialAdapter.MediaViewHolder viewHolder, Media stream) {
        this.viewHolder = viewHolder;
        this.stream = stream;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

        // Playback starts only here, after the ad is hidden; a failed load or display starts
        // nothing.
        viewHolder.startPlayback(stream);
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
