/*
 * Facebook interstitial callbacks for the episode screen. A load shows the ad right away.
 * Dismissing the ad opens the episode given at construction. An error shows the activity's
 * ad-error message instead, and the episode is not opened. Clicks, display and impressions are
 * ignored.
 */
package adlisteners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;

/**
 * The episode screen's Facebook ad: shown as soon as it has loaded; the episode opens once the ad
 * is dismissed.
 */
public class EpisodeFacebookListener implements InterstitialAdListener {
    public final EpisodeDetailsActivity activity;
    public final InterstitialAd ad;
    public final LatestEpisodes episode;

    public EpisodeFacebookListener(EpisodeDetailsActivity activity, InterstitialAd ad, LatestEpisodes episode) {
        this.activity = activity;
        this.ad = ad;
        this.episode = episode;
    }

    /**
     * Shows the InterstitialAd given at construction, not the Ad passed in. Both must be the same
     * ad for the right one to appear.
     */
    @Override
    public void onAdLoaded(Ad loaded) {
        ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad dismissed) {
        activity.openEpisode(episode);
    }

    /**
     * The episode does not open after an error, so the user has to try again.
     */
    @Override
    public void onError(Ad failed, AdError adError) {
        util.MessageHelper.showAdError(activity);
    }

    @Override
    public void onAdClicked(Ad clicked) {
    }

    @Override
    public void onInterstitialDisplayed(Ad displayed) {
    }

    @Override
    public void onLoggingImpression(Ad shown) {
    }
}
