/*
 * Static helper that copies a map into an insertion-ordered LinkedHashMap and wraps it as
 * read-only.
 */
package app.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Map copies for rebuilt requests.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /**
     * A read-only copy of map, in its order; message is the text of the check on the result.
     */
    public static Map unmodifiableCopy(Map map, String message) {
        // The copy is taken first, so later changes to map do not show through. A null map throws
        // from the LinkedHashMap constructor before the check runs.
        return Objects.requireNonNull(Collections.unmodifiableMap(new LinkedHashMap<>(map)), message);
    }
}
