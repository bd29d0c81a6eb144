/*
 * Resumes episode playback after an ad ends, for the ad SDK's AdEventListener. Only the
 * three-argument onAdEnd calls holder.playEpisode with the stored item, request code and context.
 * The single-argument onAdEnd and all other callbacks are empty, including onError, so an ad error
 * never starts playback from this listener.
 */
package app.ads;

import android.content.Context;

import com.vungle.warren.AdEventListener;
import com.vungle.warren.AdError2;
import episodes.EpisodeItem;

public class VideoAdListener implements AdEventListener {
    public final InterstitialAdsHelper.InterstitialAdsHolder holder;
    public final EpisodeItem item;
    public final int requestCode;
    public final Context context;

    public VideoAdListener(InterstitialAdsHelper.InterstitialAdsHolder adsHolder, EpisodeItem media, int requestCode, Context context) {
        this.holder = adsHolder;
        this.item = media;
        this.requestCode = requestCode;
        this.context = context;
    }

    @Override
    public void onAdViewed(String str) {
    }

    @Override
    public void creativeId(String creativeId) {

    }

    @Override
    public void onAdStart(String str) {
    }

    @Override
    public void onAdEnd(String str, boolean completed, boolean clicked) {
        // The completed and clicked flags are ignored. With completed false, for example, the
        // episode still plays.
        this.holder.playEpisode(item,requestCode,context);
    }

    @Override
    public void onAdEnd(String str) {
    }

    @Override
    public void onAdClick(String str) {
    }

    @Override
    public void onAdRewarded(String str) {
    }

    @Override
    public void onAdLeftApplication(String str) {
    }

    @Override
    public void onError(String s, AdError2 adError) {
    }
}
