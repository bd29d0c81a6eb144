/*
 * Static helper that returns a chain's request. When the chain has none, it fails with a
 * NullPointerException carrying name.
 */
package app.api;

import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Reads the request an interceptor chain is working on.
 */
public final class RequestUtils {
    private RequestUtils() {
    }

    /**
     * The chain's current request; name is the message of the check that it is there.
     */
    public static Request request(Interceptor.Chain chain, String name) {
        return Objects.requireNonNull(chain.request(), name);
    }
}
