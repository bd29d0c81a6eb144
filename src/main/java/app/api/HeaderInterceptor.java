/*
 * Stateless OkHttp interceptor with three identical instances. Each one rebuilds the request so
 * that it asks for JSON.
 */
package app.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Asks for JSON with every call of the params, secondary and sales clients (one instance each).
 */
public final class HeaderInterceptor implements Interceptor {
    public static final HeaderInterceptor FIRST = new HeaderInterceptor();
    public static final HeaderInterceptor SECOND = new HeaderInterceptor();
    public static final HeaderInterceptor THIRD = new HeaderInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // header, unlike addHeader, replaces any Accept value the caller set. Every request
        // through it therefore asks for application/json only.
        return chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build());
    }
}
