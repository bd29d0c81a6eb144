// Stand-in for Unity Ads' BannerErrorInfo: the error a failed banner reports; never made here.
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
