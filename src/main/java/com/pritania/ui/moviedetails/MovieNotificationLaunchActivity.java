/*
 * Extends the movie details screen for launches from a notification. After the parent's onCreate,
 * it marks the launch as a deep link and, when only a tmdbId arrived, asks the view model to load
 * the movie by it. showFacebook drives the watch-an-ad offer: it loads an interstitial, shows it
 * as soon as it loads, and on dismissal grants the reward and plays the movie.
 * LaunchQualityCallback ties a quality resolver back to this screen instance.
 */
package com.pritania.ui.moviedetails;

import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pritania.data.local.entity.Media;

import extractor.MediaQualityLoader;
import managers.PlaybackManager;
import util.MessageHelper;

/**
 * A movie's screen opened from a notification. The notification names the movie by its id alone
 * (its tmdbId, as the backend sends it), so the screen loads the movie by that id; nothing lies
 * under it, so going back opens the main screen.
 */
public class MovieNotificationLaunchActivity extends MovieDetailsActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public static final int requestCode = 0;
    /** Readies a premium account's playback of a premium movie (ClickDispatcher action 12). */
    public final PlaybackManager playbackManager = new PlaybackManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so whatever the parent's onCreate runs has already happened
        // while this flag was still false.
        isFromDeepLink = true;
        // Loads by tmdbId only when the media carries no id but does carry a tmdbId. A media with
        // an id keeps what the parent set up, and a null media skips the load.
        if (media != null && media.getId() == null && media.getTmdbId() != null) {
            movieDetailViewModel.loadMovie(media.getTmdbId());
        }
    }

    /**
     * The Facebook ad of the watch-an-ad offer, shown once loaded: once it is dismissed, the movie
     * plays; an ad that fails to load leaves the offer locked with an error.
     */
    public void showFacebook(Media m) {
        // A new ad object is built on every call, with its placement id read from the stored
        // settings.
        InterstitialAd ad = new InterstitialAd(this, settingsProvider.getSettings().getFacebookInterstitialId());
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad loaded) {
                // The ad shows the moment loading finishes, so the offer waits on the network
                // before anything appears.
                ad.show();
            }

            @Override
            public void onInterstitialDismissed(Ad dismissed) {
                // The reward is granted before playMedia runs, so playback already sees it.
                isRewardGranted = true;
                playMedia(m);
            }

            @Override
            public void onError(Ad failed, com.facebook.ads.AdError error) {
                // isRewardGranted is left unchanged here, so the movie does not play.
                MessageHelper.showAdError(MovieNotificationLaunchActivity.this);
            }

            @Override
            public void onInterstitialDisplayed(Ad displayed) {
            }

            @Override
            public void onAdClicked(Ad clicked) {
            }

            @Override
            public void onLoggingImpression(Ad shown) {
            }
        }).build());
    }

    /**
     * The resolver's answer for a link of this screen; the quality list hands the chosen quality
     * back to the screen (this$0).
     */
    public abstract static class LaunchQualityCallback implements MediaQualityLoader.QualityCallback {
        /**
         * The screen that the chosen quality is handed back to.
         */
        public final MovieNotificationLaunchActivity this$0;

        public LaunchQualityCallback(MovieNotificationLaunchActivity activity) {
            this.this$0 = activity;
        }
    }
}
