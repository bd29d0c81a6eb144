// Stand-in for Smaato's BannerViewLoader (internal steps of loading a banner). No Smaato banner is
// loaded here, so each step does nothing.
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.KeyValuePairs;
import com.smaato.sdk.core.ad.AdRequest;
import com.smaato.sdk.core.ad.AdSettings;

public class BannerViewLoader {

    /** The parameters of one banner load. */
    public static class d_2 {
    }

    public static Object y(d_2 params, AdRequest request) {
        return null;
    }

    public static Object m(BannerViewLoader loader, KeyValuePairs pairs, d_2 params, AdSettings settings) {
        return null;
    }

    public static void o(BannerViewLoader loader, d_2 params, AdSettings settings) {
    }

    public static void A(BannerViewLoader loader, BannerView view) {
    }
}
