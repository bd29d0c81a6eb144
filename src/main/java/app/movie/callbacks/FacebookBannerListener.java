/*
 * Toggles a single container's visibility from the banner's load result. The public constructor
 * takes the movie screen's container, while the protected one lets a subclass pass any view. Click
 * and impression events are ignored.
 */
package app.movie.callbacks;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

/**
 * The Facebook banner of the movie screen: shown once loaded, hidden when it fails. The series
 * screen's AdViewListener extends it with its own container.
 */
public class FacebookBannerListener implements AdListener {
    public final View container;

    public FacebookBannerListener(MovieDetailsActivity activity) {
        this(activity.binding.facebookBannerContainer);
    }

    protected FacebookBannerListener(View container) {
        this.container = container;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // GONE collapses the space the banner would have taken.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A successful load makes the container visible even if an earlier error had hidden it.
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
