// Stand-in for Appnext's BaseBannerView: an empty banner view; a load shows nothing.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseBannerView extends FrameLayout {
    public BaseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
    }

    public void setBannerSize(BannerSize size) {
    }

    /**
     * Loads nothing; the real view fetches a banner.
     */
    public void loadAd(BannerAdRequest request) {
    }
}
