/*
 * Shows or hides an ad banner's container as the Unity Ads banner reports. The container becomes
 * visible once the banner loads and is taken out of the layout when loading fails, and a banner
 * whose user left the app is destroyed. The public constructor takes the movie screen's container,
 * and subclasses pass their own through the protected one.
 */
package app.movie.callbacks;

import android.view.View;

import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/**
 * The Unity Ads banner of the movie screen: shown once loaded, hidden when it fails. The series
 * screen's banner listener extends it with its own container.
 */
public class UnityBannerListener implements BannerView.IListener {
    public final View container;

    public UnityBannerListener(MovieDetailsActivity activity) {
        this(activity.binding.unityBannerContainer);
    }

    protected UnityBannerListener(View container) {
        this.container = container;
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerClick(BannerView bannerView) {
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        // GONE rather than INVISIBLE, so the empty container takes no space in the layout.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {
        bannerView.destroy();
    }
}
