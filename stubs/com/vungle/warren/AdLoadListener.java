// Stand-in for Vungle's load callback, under the name most of the app's listeners use for it.
package com.vungle.warren;

public interface AdLoadListener {
    void onAdLoad(String placementId);

    void onError(String placementId, AdError2 error);
}
