// Stand-in for Smaato's RichMediaAdObject: a rich media ad, made with its Builder.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.framework.SomaApiContext;

public class RichMediaAdObject {

    /** Collects the ad's parts; the stand-in keeps none of them. */
    public static class Builder {
        public Builder setSomaApiContext(SomaApiContext apiContext) {
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setContent(String content) {
            return this;
        }

        public Builder setClickTrackingUrls(Object urls) {
            return this;
        }

        public Builder setImpressionTrackingUrls(Object urls) {
            return this;
        }

        public Builder setExtensions(Object extensions) {
            return this;
        }

        public Builder setWebViewKey(String key) {
            return this;
        }

        public RichMediaAdObject build() {
            return new RichMediaAdObject();
        }
    }
}
