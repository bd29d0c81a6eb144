/*
 * A one-method wrapper, so callers check a parameter for null through this class rather than
 * calling Kotlin's runtime directly.
 */
package e4;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's parameter null check under the name the code uses; hands on to
 * kotlin.jvm.internal.Intrinsics.
 */
public final class StorageHelper {
    private StorageHelper() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
