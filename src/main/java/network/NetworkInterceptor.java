/*
 * Rewrites each request it sees so that it carries the User-Agent returned by UserAgent.get(),
 * read again for every request. The two instances behave alike and differ only in which
 * interceptor list holds them.
 */
package network;

import java.io.IOException;

import agent.UserAgent;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the app's User-Agent: APPLICATION as an application interceptor (once per call),
 * NETWORK as a network interceptor (on every request sent, redirects included).
 */
public final class NetworkInterceptor implements Interceptor {
    public static final NetworkInterceptor APPLICATION = new NetworkInterceptor();
    public static final NetworkInterceptor NETWORK = new NetworkInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // header() replaces any User-Agent already set rather than adding a second one.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", UserAgent.get()).build());
    }
}
