/*
 * Shows the activity's Appodeal banner container by setting it to VISIBLE once a banner loads.
 * Failure, show, click and expiry events are ignored, so the container otherwise keeps whatever
 * visibility it had.
 */
package app.ui.click;

import android.view.View;

import com.appodeal.ads.BannerCallbacks;
import com.pritania.ui.base.BaseActivity;

public class AppodealBannerListener implements BannerCallbacks {

    public final BaseActivity activity;

    public AppodealBannerListener(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onBannerLoaded(int i, boolean b) {
        activity.binding.appodealBannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerFailedToLoad() {

    }

    @Override
    public void onBannerShown() {

    }

    @Override
    public void onBannerShowFailed() {

    }

    @Override
    public void onBannerClicked() {

    }

    @Override
    public void onBannerExpired() {

    }

}
