/*
 * Handles an OkHttp authentication challenge in one of two ways. If another request has already
 * refreshed the tokens, it reuses them; otherwise it calls refreshToken synchronously and saves
 * the new pair. Either way it returns a copy of the failed request with the new Bearer
 * Authorization header for OkHttp to retry. If the refresh reply is not successful, it deletes the
 * stored token and returns null, so OkHttp gives up.
 */
package app.network;

import retrofit2.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import okhttp3.Route;
import java.util.Collections;

import app.api.MapUtils;
import config.PlayerSettings;
import auth.AuthResponse;

/**
 * Refreshes the access token when the server asks for authentication.
 */
public class TokenAuthenticator implements Authenticator {

    public final PlayerSettings session;

    public static TokenAuthenticator instance;

    public TokenAuthenticator(PlayerSettings session) {
        this.session = session;
    }

    /**
     * Calls on the same instance run one at a time. A second waiting challenge then finds the new
     * token already saved and skips its own refresh.
     */
    @Override
    public synchronized Request authenticate(Route route, @NotNull okhttp3.Response response)
            throws IOException {
        AuthResponse currentAuth = session.getToken();
        // Another request may already have refreshed the pair while this one was waiting.
        String sentAuth = response.request().header("Authorization");
        // Example: the failed request sent "Bearer A" while the session now holds access token B.
        // The strings differ, so alreadyRefreshed is true and no network call is made. If no
        // Authorization header was sent, it is false and a refresh is attempted.
        boolean alreadyRefreshed = currentAuth != null && currentAuth.getAccessToken() != null && sentAuth != null
                && !sentAuth.equals("Bearer " + currentAuth.getAccessToken());

        // execute() blocks the thread that hit the challenge until the refresh reply arrives.
        Response<AuthResponse> refreshResponse = alreadyRefreshed ? null : ServiceGenerator
                .createService(ApiService.class)
                .refreshToken(currentAuth.getRefreshToken())
                .execute();

        if (alreadyRefreshed || refreshResponse.isSuccessful()) {
            AuthResponse refreshedAuth = alreadyRefreshed ? currentAuth : refreshResponse.body();
            if (!alreadyRefreshed) {
                // The session is written only after a real refresh; a reused pair is already
                // stored.
                session.saveToken(refreshedAuth);
            }

            // Retry original request with new token
            Request request = response.request();
            HttpUrl url = request.url();
            String method = request.method();
            RequestBody body = request.body();
            Map tags;
            if (request.getTags$okhttp().isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                tags = new LinkedHashMap<>(request.getTags$okhttp());
            }
            Headers.Builder headers = request.headers().newBuilder();
            String value = "Bearer " + refreshedAuth.getAccessToken();
            Headers.Companion headerChecks = Headers.Companion;
            headerChecks.of("Authorization", value);
            // removeAll runs before add so the retried request carries exactly one Authorization
            // header, the new one.
            headers.removeAll("Authorization");
            headers.add("Authorization", value);
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            Headers builtHeaders = headers.build();
            Map immutableTags = tags.isEmpty() ? Collections.emptyMap() : MapUtils.unmodifiableCopy(tags, "Collections.unmodifiableMap(LinkedHashMap(this))");
            return new Request(url, method, builtHeaders, body, immutableTags);
        }

        // Refresh failed → logout
        session.deleteToken();
        // A null return tells OkHttp not to retry, so the caller receives the original challenge
        // response.
        return null;
    }
}
