package app.movie.callbacks;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

/**
 * The movie screen's Facebook native ad: once loaded it is registered on the native ad layout,
 * which shows; a failed load hides it.
 */
public final class FacebookNativeAdListener implements NativeAdListener {
    public final MovieDetailsActivity activity;

    public FacebookNativeAdListener(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (activity.facebookNativeAd == null || activity.facebookNativeAd != ad) {
            return;
        }
        activity.facebookNativeAd.unregisterView();
        activity.facebookNativeAd.registerViewForInteraction(activity.binding.facebookNativeAdLayout, null, null, null);
        activity.binding.facebookNativeAdContainer.setVisibility(View.VISIBLE);
        activity.binding.facebookNativeAdLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.binding.facebookNativeAdContainer.setVisibility(View.GONE);
        activity.binding.facebookNativeAdLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
