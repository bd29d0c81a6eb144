// Stand-in for ExoPlayer's IMA extension ImaAdsLoader (extension-ima 2.14.2 is not on Maven
// Central). It plays no ads: when a player's ads media source starts it, the IMA stand-in reports
// one ad loaded and all ads completed, and the content gets an ad playback state with no ad groups.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public class ImaAdsLoader implements com.google.android.exoplayer2.source.ads.AdsLoader {
    private final AdsLoader adsLoader = new AdsLoader();

    /**
     * The context and ad tag are ignored.
     */
    public ImaAdsLoader(Context context, Uri adTagUri) {
    }

    /** Stops the loader (the form the code calls through an obfuscated name). */
    public static void a(ImaAdsLoader loader) {
        loader.stop();
    }

    public AdsLoader getAdsLoader() {
        return adsLoader;
    }

    public void stop() {
    }

    @Override
    public void setPlayer(Player player) {
    }

    @Override
    public void release() {
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
            AdViewProvider adViewProvider, EventListener eventListener) {
        // Runs synchronously on each start, with no ad tag request; the real loader fetches the ad
        // tag through IMA and reports states as ads load.
        adsLoader.requestAds().play();
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
            IOException exception) {
    }
}
