/*
 * A single shared OkHttp interceptor. It copies each outgoing request with a token header set from
 * AppSettings.apiToken.
 */
package app.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import util.AppSettings;

/**
 * Sends the app's API token (the "token" header the backend checks) with every call.
 */
public final class AuthInterceptor implements Interceptor {
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // header replaces any token header already on the request. The value is read on every
        // call, so a later change of apiToken applies to the next request.
        return chain.proceed(chain.request().newBuilder().header("token", AppSettings.apiToken).build());
    }
}
