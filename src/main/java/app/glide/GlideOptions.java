/*
 * One static RequestOptions, built at class load, for callers to apply to their Glide requests.
 */
package app.glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pritania.R;

/**
 * The app's request options for Glide: artwork is kept in the disk cache, and a plain shape shows
 * while it loads and where it fails.
 */
public final class GlideOptions {
    /**
     * ALL keeps both the fetched source and the transformed result on disk. The same color stands
     * as placeholder and error, so a failed load looks the same as one still loading.
     */
    public static final RequestOptions DEFAULT = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.t1_artwork_placeholder)
            .error(R.color.t1_artwork_placeholder);

    private GlideOptions() {
    }
}
