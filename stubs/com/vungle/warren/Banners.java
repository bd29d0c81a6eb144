// Stand-in for Vungle's Banners. The app never loads a banner placement, so none can play and
// there is no banner to hand out.
package com.vungle.warren;

public final class Banners {
    private Banners() {
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize size) {
        return false;
    }

    public static VungleBanner getBanner(String placementId, BannerAdConfig config, AdEventListener listener) {
        return null;
    }
}
