// Stand-in for Facebook Audience Network's NativeAdListener: adds media downloaded.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
