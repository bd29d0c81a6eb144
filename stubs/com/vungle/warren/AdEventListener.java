// Stand-in for Vungle's play callback, under the name most of the app's listeners use for it.
package com.vungle.warren;

public interface AdEventListener {
    void creativeId(String creativeId);

    void onAdStart(String placementId);

    void onAdViewed(String placementId);

    void onAdEnd(String placementId, boolean completed, boolean clicked);

    void onAdEnd(String placementId);

    void onAdClick(String placementId);

    void onAdRewarded(String placementId);

    void onAdLeftApplication(String placementId);

    void onError(String placementId, AdError2 error);
}
