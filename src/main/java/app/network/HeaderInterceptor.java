/*
 * Rebuilds each outgoing request before passing it down the OkHttp chain. While the stored session
 * holds an access token, the copy gains a Bearer Authorization header, a token header from
 * AppSettings.apiToken and a User-Agent. URL, method, body and tags are carried over from the
 * original request.
 */
package app.network;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.RequestUtils;
import config.PlayerSettings;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Headers;

import java.util.Collections;


import app.api.MapUtils;
import util.AppSettings;
import agent.UserAgent;

public final class HeaderInterceptor implements Interceptor {
    public final PlayerSettings session;

    public HeaderInterceptor(final PlayerSettings session) {
        this.session = session;
    }
    @Override
    public final Response intercept(final Interceptor.Chain chain)
            throws IOException {
        final PlayerSettings session = this.session;
        final Request request = RequestUtils.request(chain, "request");

        final HttpUrl url = request.url();
        final String method = request.method();
        final RequestBody body = request.body();
        final Map tags;
        // The tags are copied into a fresh map so the rebuilt request keeps the tags of the
        // original.
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(request.getTags$okhttp());
        }
        final Headers.Builder builder = request.headers().newBuilder();

        // Auth headers are only sent while an access token is stored
        if (session.getToken().getAccessToken() != null) {
            // Headers.Builder.add appends rather than replaces, so a header of the same name
            // already on the request stays next to the new one.
            builder.add("Authorization", "Bearer " + session.getToken().getAccessToken());
            builder.add("token", AppSettings.apiToken);
            builder.add("User-Agent", UserAgent.get());
        }
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        final Headers headers = builder.build();
        // An empty tag map becomes the shared empty map; any other map goes through
        // MapUtils.unmodifiableCopy before being attached.
        final Map immutableTags = tags.isEmpty() ? Collections.emptyMap() : MapUtils.unmodifiableCopy(tags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        // The next interceptor receives the rebuilt request, and its response is returned
        // unchanged.
        return chain.proceed(new Request(url, method, headers, body, immutableTags));
    }
}
