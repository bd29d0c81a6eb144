// Stand-in for Appnext's BannerAdRequest: a banner load request with default settings.
package com.appnext.banners;

public class BannerAdRequest {
}
