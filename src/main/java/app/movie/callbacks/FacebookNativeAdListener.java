/*
 * Ties a Facebook native ad's load result to two views, the ad layout and its container, which are
 * always shown or hidden together. The ad to accept comes from heldAd(), which subclasses
 * override. Only load and error events act.
 */
package app.movie.callbacks;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

/**
 * The movie screen's Facebook native ad: once loaded it is registered on the native ad layout,
 * which shows; a failed load hides it. The series screen's NativeAdListener extends it with its
 * own views and held ad.
 */
public class FacebookNativeAdListener implements NativeAdListener {
    public final Activity activity;
    public final View layout;
    public final View container;

    public FacebookNativeAdListener(MovieDetailsActivity activity) {
        this(activity, activity.binding.facebookNativeAdLayout, activity.binding.facebookNativeAdContainer);
    }

    protected FacebookNativeAdListener(Activity activity, View layout, View container) {
        this.activity = activity;
        this.layout = layout;
        this.container = container;
    }

    /** The native ad the screen holds; only its load is shown. */
    protected NativeAd heldAd() {
        // Casts to the movie screen, so a subclass built with another activity has to override
        // this.
        return ((MovieDetailsActivity) activity).facebookNativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd heldAd = heldAd();
        // The identity check drops stale loads: if the screen has since replaced or cleared its
        // ad, this callback's ad is no longer wanted and nothing changes.
        if (heldAd == null || heldAd != ad) {
            return;
        }
        // Clears any earlier registration before registering the layout, so the ad is bound to
        // that layout once.
        heldAd.unregisterView();
        heldAd.registerViewForInteraction(layout, null, null, null);
        container.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        container.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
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
