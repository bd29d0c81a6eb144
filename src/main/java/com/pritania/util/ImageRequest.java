/*
 * Wraps Glide's RequestBuilder so the app's own chain calls return ImageRequest, and chaining can
 * go on with these methods.
 */
package com.pritania.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import imaging.CacheOptions;

/**
 * The app's Glide request (the request type Glide's annotation processor would generate beside
 * util.GlideRequests): a RequestBuilder that takes the app's cache options and a drawable resource.
 */
public class ImageRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    public ImageRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /** Applies the given cache options to this request. */
    public ImageRequest<TranscodeType> withOption(CacheOptions options) {
        // apply hands back a builder of this same class, so the cast holds; these options merge
        // with any applied earlier.
        return (ImageRequest<TranscodeType>) apply(options);
    }

    /** Loads the drawable resource resId. */
    public ImageRequest<TranscodeType> withResource(int resId) {
        // load with a resource id sets the model, replacing any set before; the cast holds for the
        // same reason as above.
        return (ImageRequest<TranscodeType>) load(resId);
    }
}
