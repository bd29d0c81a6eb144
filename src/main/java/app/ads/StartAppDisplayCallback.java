package app.ads;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import episodes.EpisodeItem;

/**
 * StartApp display listener for a rewarded episode row. The episode plays when the ad is
 * displayed; an ad not displayed shows the ad error; hidden and clicked events do nothing.
 */
public class StartAppDisplayCallback
        implements AdDisplayListener {
    public final RewardedAdsHelper.RewardedAdsHolder holder;
    public final EpisodeItem episode;
    public final int position;
    public final Context context;

    public StartAppDisplayCallback(RewardedAdsHelper.RewardedAdsHolder holder, EpisodeItem episode, int position, Context context) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
        this.context = context;
    }

    @Override
    public void adNotDisplayed(Ad ad) {

        util.MessageHelper.showAdError(context);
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
