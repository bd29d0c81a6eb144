/*
 * Static identity function: callers always receive the very string they pass, null included.
 */
package app.checkout;

/**
 * The decoder that this package's key classes call on their hidden strings. Nothing is decoded
 * here: each string comes back as it is given.
 */
public final class EpisodeClickListenerF {
    private EpisodeClickListenerF() {
    }

    /** Hands the string back unchanged. */
    public static String decode(String encoded) {
        return encoded;
    }
}
