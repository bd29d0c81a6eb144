/*
 * Reacts only to the banner's load outcome by switching the movie screen's ironSource container
 * between visible and gone; clicks, screen presentation and leaving the app are ignored.
 */
package app.movie.callbacks;

import android.view.View;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

/** The ironSource banner of the movie screen: shown once loaded, hidden when it fails. */
public final class IronSourceBannerListener implements BannerListener {
    public final MovieDetailsActivity activity;

    public IronSourceBannerListener(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdLoaded() {
        // Reaches the container through the activity's binding each time, so the binding must
        // exist before a load result arrives.
        activity.binding.ironSourceBannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        activity.binding.ironSourceBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdLeftApplication() {
    }
}
