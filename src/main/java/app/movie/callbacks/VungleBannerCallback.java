package app.movie.callbacks;

import android.view.View;

import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.vungle.warren.AdError2;
import com.vungle.warren.AdEventListener;

/** The Vungle banner of the movie screen: hidden when it fails to play. */
public final class VungleBannerCallback implements AdEventListener {
    public final MovieDetailsActivity activity;

    public VungleBannerCallback(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked) {
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onError(String placementId, AdError2 error) {
        activity.binding.vungleBannerContainer.setVisibility(View.GONE);
    }
}
