// Stand-in for Smaato's banner BannerView (internal step a, reporting an error). No Smaato banner is
// loaded here.
package com.smaato.sdk.banner.widget;

public class BannerView {
    public static void a(BannerView view, BannerError error) {
    }
}
