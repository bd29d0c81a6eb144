/*
 * Drives one Facebook Audience Network interstitial used as an unlock. The ad shows itself once
 * loaded, and dismissing it starts playback of the stored media through the host method that
 * matches rewardType. Playback depends on dismissal alone, whatever happened while the ad was on
 * screen.
 */
package ui.search;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pritania.data.local.entity.Media;

import java.util.Objects;

public class FacebookInterstitialListener implements InterstitialAdListener {
    public FacebookInterstitialListener(
            final MediaStreamActions.ActivityCounter activity,
            final InterstitialAd interstitialAd,
            final String string,
            final Media mediaItem
    ) {
        this.host = activity;
        // The interstitial is held so that onAdLoaded can show it.
        this.interstitialAd = interstitialAd;
        this.rewardType = string;
        this.media = mediaItem;
    }

    public final MediaStreamActions.ActivityCounter host;
    public final Media media;
    public final InterstitialAd interstitialAd;
    public final String rewardType;

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onAdLoaded(final Ad ad) {
        // The ad is shown the moment it loads. A load error unlocks nothing and shows the ad
        // error message.
        this.interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        util.MessageHelper.showAdError(this.host.outer.context);
    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {
        final String rewardType = this.rewardType;
        // A null type throws NullPointerException here rather than falling through. A non-null
        // type outside the four cases matches nothing and plays nothing.
        Objects.requireNonNull(rewardType);
        switch (rewardType) {
            case "streaming":
                this.host.playStreaming(this.media);
                break;

            case "0":
                this.host.playSource0(this.media);
                break;

            case "1":
                this.host.playSource1(this.media);
                break;

            case "2":
                this.host.playSource2(this.media);
                break;
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
