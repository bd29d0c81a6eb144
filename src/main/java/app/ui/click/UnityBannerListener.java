/*
 * Shows or hides the activity's Unity banner container as banner loads succeed or fail, and logs
 * both outcomes.
 */
package app.ui.click;

import android.view.View;

import com.pritania.ui.base.BaseActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import logging.Logger;

public class UnityBannerListener implements BannerView.IListener {

    public final BaseActivity activity;

    public UnityBannerListener(BaseActivity activity){
         this.activity = activity;
    }


    @Override
    public void onBannerLoaded(BannerView bannerView) {
        activity.binding.unityBannerContainer.setVisibility(View.VISIBLE);
        Logger.log("ready");

    }

    @Override
    public void onBannerClick(BannerView bannerView) {

    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        Logger.log("Banner Error%s",bannerErrorInfo);
        // GONE rather than INVISIBLE takes the empty container out of the layout after a failed
        // load.
        activity.binding.unityBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {
        // Destroys the banner view once the user leaves the app through it.
        bannerView.destroy();
    }


}
