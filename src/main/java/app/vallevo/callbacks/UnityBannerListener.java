package app.vallevo.callbacks;

import android.view.View;

import com.pritania.ui.vallevo.ValleVoActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/** The Unity Ads banner of the series screen: shown once loaded, hidden when it fails. */
public final class UnityBannerListener implements BannerView.IListener {
    public final ValleVoActivity activity;

    public UnityBannerListener(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        activity.binding.unityBannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerClick(BannerView bannerView) {
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        activity.binding.unityBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {
        bannerView.destroy();
    }
}
