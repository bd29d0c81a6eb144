/*
 * Applies the default cache option and then the given resource id to an image request, returning
 * what that chain produces.
 */
package app.listeners;

import com.pritania.util.ImageRequest;

import imaging.CacheOptions;

public final class SchedulerUtil {
    public static ImageRequest schedulerHandler(ImageRequest request, int resId) {
        return request.withOption(CacheOptions.defaultOption()).withResource(resId);
    }
}
