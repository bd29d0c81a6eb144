package app.ads;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import episodes.EpisodeItem;

/**
 * StartApp display listener for an interstitial episode row. The episode plays when the ad is
 * displayed, or at once when it is not displayed; hidden and clicked events do nothing.
 */
public class StartAppDisplayListener3
        implements AdDisplayListener {
    public final InterstitialAdsHelper.InterstitialAdsHolder holder;
    public final EpisodeItem episode;
    public final int position;
    public final Context context;

    public StartAppDisplayListener3(InterstitialAdsHelper.InterstitialAdsHolder holder, EpisodeItem episode, int position, Context context) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
        this.context = context;
    }

    @Override
    public void adNotDisplayed(Ad ad) {

        holder.playEpisode(episode, position, context);
    }

    @Override
    public void adDisplayed(Ad ad) {
        // Triggered on display, not when the ad is hidden.
        holder.playEpisode(episode, position, context);
    }

    @Override
    public void adHidden(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }
}
