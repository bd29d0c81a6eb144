// Stand-in for Vungle's AdConfig: the play settings; only the ad size is read back.
package com.vungle.warren;

public class AdConfig {

    /** Ad sizes the app asks for. */
    public enum AdSize { BANNER }

    private AdSize adSize;

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
