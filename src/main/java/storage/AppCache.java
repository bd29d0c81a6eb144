/*
 * An immutable pair of a context and a version number, both fixed at construction.
 */
package storage;

import android.content.Context;

/**
 * The app's shared cache, kept for a context at a version.
 */
public class AppCache {
    public final Context context;
    public final int version;

    public AppCache(Context context, int version) {
        this.context = context;
        this.version = version;
    }
}
