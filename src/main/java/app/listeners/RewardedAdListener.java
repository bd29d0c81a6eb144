/*
 * AppLovin rewarded-ad listener that acts only when a video completes, calling the MediaPresenter
 * handler that matches the content type. Every other callback does nothing, so load failures,
 * display failures and hides grant no reward.
 */
package app.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.pritania.data.local.entity.Media;

public class RewardedAdListener implements MaxRewardedAdListener {

    public final MediaFragment.MediaPresenter holder;
    public final String contentType;
    public final Media media;

    public RewardedAdListener(MediaFragment.MediaPresenter holder, String contentType, Media media) {
        this.holder = holder;
        this.contentType = contentType;
        this.media = media;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // Switching on a null contentType throws NullPointerException. The valid values are
        // "movie", "serie", "anime" and "streaming"; any other value throws IllegalStateException
        // naming it.
        switch (contentType) {
            case "movie": {
                holder.onMovieRewarded(media);
                break;
            }
            case "serie": {
                holder.onSerieRewarded(media);
                break;
            }
            case "anime": {
                holder.onAnimeRewarded(media);
                break;
            }
            case "streaming": {
                holder.onStreamingRewarded(media);
                break;
            }
            default:
                throw new IllegalStateException("Unexpected value: " + contentType);
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    /**
     * onUserRewarded is empty; the reward is granted from onRewardedVideoCompleted instead.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}
