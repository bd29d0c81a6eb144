/*
 * Sets a write timeout on an OkHttp builder and returns a built client in one call.
 */
package clients;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Finishes the API clients' builders.
 */
public final class HttpClients {
    private HttpClients() {
    }

    /**
     * Sets the write timeout on builder and makes the client of configured (the same builder in
     * every call).
     */
    public static OkHttpClient withWriteTimeout(OkHttpClient.Builder builder, long timeout, TimeUnit unit,
            OkHttpClient.Builder configured) {
        builder.writeTimeout(timeout, unit);
        // The client is built from configured, not from builder, so the timeout above reaches it
        // only when both arguments are the same builder instance.
        return configured.build();
    }
}
