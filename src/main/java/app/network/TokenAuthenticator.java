package app.network;

import br.y_2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import ql.f0_2;
import ql.i0_2;
import ql.j0_2;
import ql.m0_2;
import ql.z_2;

import sj.m_2;
import sj.s_2;

import app.api.MapUtils;
import prefs.PlayerSettings;
import auth.AuthResponse;

/**
 * Refreshes the access token when the server asks for authentication.
 */
public class TokenAuthenticator implements ql.c_2 {

    /**
     * Holds the stored token pair; the refresh result is written back here before the retry.
     */
    public final PlayerSettings session;

    public static TokenAuthenticator instance;

    public TokenAuthenticator(PlayerSettings session) {
        this.session = session;
    }

    /**
     * Returning null tells the client not to retry, so the original rejected response reaches the
     * caller.
     */
    @Override
    public f0_2 a(m0_2 route, @NotNull j0_2 response)
            throws IOException {
        AuthResponse currentAuth = session.getToken();

        // Refreshes synchronously on the calling thread, since a new request has to be returned
        // from this method.
        y_2 refreshResponse = ServiceGenerator
                .createService(ApiService.class)
                .refreshToken(currentAuth.getRefreshToken()+"a")
                .execute();

        if (refreshResponse.a()) {
            AuthResponse refreshedAuth = (AuthResponse) refreshResponse.b;
            session.saveToken(refreshedAuth);

            // Retry original request with new token
            f0_2 request = response.b;
            // Copies url, method and body so the retry is the same request apart from its
            // Authorization header.
            z_2 url = request.b;
            String method = request.c;
            i0_2 body = request.e;
            Map tags;
            // Copies the tags into a new map so the original request's tags are never changed.
            if (request.f.isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                tags = s_2.o(request.f);
            }
            ql.y_2.a_2 headers = request.d.h();
            String value = "Bearer " + ((AuthResponse) refreshResponse.b).getAccessToken();
            // Checks the header name and value first, so a bad character in the new token raises
            // an exception before anything is set.
            ql.y_2.b_2 headerChecks = ql.y_2.b;
            headerChecks.a("Authorization");
            headerChecks.b(value, "Authorization");
            // Removes any old Authorization value first, so the retry carries exactly one header
            // and not the expired token too.
            headers.f("Authorization");
            headers.c("Authorization", value);
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            ql.y_2 builtHeaders = headers.d();
            // Empty tags share one constant map; non-empty tags are wrapped as read-only.
            Map immutableTags = tags.isEmpty() ? m_2.a : MapUtils.unmodifiableCopy(tags, "Collections.unmodifiableMap(LinkedHashMap(this))");
            return new f0_2(url, method, builtHeaders, body, immutableTags);
        }

        // Refresh failed → logout
        session.deleteToken();
        return null;
    }
}
