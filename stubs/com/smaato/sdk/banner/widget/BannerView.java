// Stand-in for Smaato's banner BannerView. No Smaato banner is loaded here.
package com.smaato.sdk.banner.widget;

public class BannerView {
}
