/*
 * Only the failure callback is overridden; every other AdListener event keeps the library's
 * default handling, so a successful load does not change the container here.
 */
package app.movie.callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

/** The movie screen's AdMob native ad request: a failed load hides the native ad container. */
public final class AdmobNativeAdListener extends AdListener {
    public final MovieDetailsActivity activity;

    public AdmobNativeAdListener(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // GONE rather than INVISIBLE, so the empty container takes no room in the layout.
        activity.binding.admobNativeContainer.setVisibility(View.GONE);
    }
}
