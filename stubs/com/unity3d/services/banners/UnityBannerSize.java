// Stand-in for Unity Ads' UnityBannerSize: a banner's width and height in dp.
package com.unity3d.services.banners;

public class UnityBannerSize {
    /**
     * Width and height are not kept.
     */
    public UnityBannerSize(int width, int height) {
    }
}
