/*
 * Banner listener that shows the activity's banner container when a banner loads, hides it and
 * logs the error when loading fails, and destroys the banner view when the user leaves the app;
 * clicks are ignored.
 */
package app.ads.click;

import android.view.View;

import com.pritania.ui.animes.AnimeDetailsActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import logging.Logger;

public class AnimeDetailsBannerListener implements BannerView.IListener {

    public final AnimeDetailsActivity activity;

    public AnimeDetailsBannerListener(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerLoaded (BannerView bannerView) {
        // The activity's binding must already be set when this fires, since both load callbacks
        // reach bannerContainer through it.
        activity.binding.bannerContainer.setVisibility(View.VISIBLE);
        Logger.log("ready");
    }

    @Override
    public void onBannerClick (BannerView bannerView) {

    }

    @Override
    public void onBannerFailedToLoad (BannerView bannerView, BannerErrorInfo errorInfo) {
        Logger.log("Banner Error%s", errorInfo);
        activity.binding.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBannerLeftApplication (BannerView bannerView) {
        bannerView.destroy();
    }

}
