/*
 * Hides the movie screen's Vungle banner container when the play callback reports an error; every
 * other callback keeps whatever VunglePlayCallback does.
 */
package app.movie.callbacks;

import android.view.View;

import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.vungle.warren.AdError2;

import util.VunglePlayCallback;

/** The Vungle banner of the movie screen: hidden when it fails to play. */
public final class VungleBannerCallback extends VunglePlayCallback {
    public final MovieDetailsActivity activity;

    public VungleBannerCallback(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String placementId, AdError2 error) {
        // GONE frees the space the banner would have taken.
        activity.binding.vungleBannerContainer.setVisibility(View.GONE);
    }
}
