/*
 * Gives the app's image requests one shared cache setting, built fresh on each call.
 */
package imaging;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The cache options of the app's image requests (com.pritania.util.ImageRequest).
 */
public class CacheOptions extends RequestOptions {
    /** Glide's own choice of what to keep on disk, by the kind of source. */
    public static CacheOptions defaultOption() {
        // Each call makes a new object, so a caller's later changes stay its own;
        // diskCacheStrategy returns that same unlocked object, which is why the cast holds.
        return (CacheOptions) new CacheOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }
}
