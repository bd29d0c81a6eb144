// Stand-in for Google Mobile Ads' VideoOptions: empty options, built by its Builder.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
