// Stand-in for Unity Ads' UnityAdsImplementation: reports an ad ready, so the app goes on to show.
package com.unity3d.services.ads;

public final class UnityAdsImplementation {
    private UnityAdsImplementation() {
    }

    public static boolean isReady() {
        // Always ready, even before any ad loads.
        return true;
    }
}
