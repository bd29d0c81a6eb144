package app.network;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.RequestUtils;
import prefs.PlayerSettings;
import ql.a0_2;
import ql.f0_2;
import ql.i0_2;
import ql.j0_2;
import ql.y_2;
import ql.z_2;

import sj.m_2;
import sj.s_2;

import app.api.MapUtils;
import config.AppSettings;
import agent.UserAgent;

/**
 * Adds auth, API token and User-Agent headers to every outgoing request while a login is stored.
 */
public final class HeaderInterceptor implements a0_2 {
    public final PlayerSettings session;

    public HeaderInterceptor(final PlayerSettings session) {
        this.session = session;
    }
    @Override
    public final j0_2 a(final a0_2.a_2 chain)
            throws IOException {
        final PlayerSettings session = this.session;
        // The chain's current request is the starting point; it is rebuilt rather than changed in
        // place.
        final f0_2 request = RequestUtils.request(chain, "request");

        final z_2 url = request.b;
        final String method = request.c;
        final i0_2 body = request.e;
        final Map tags;
        // An empty tag map gets a fresh map so the rebuilt request has a map of its own.
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = s_2.o(request.f);
        }
        final y_2.a_2 builder = request.d.h();

        // Auth headers are only sent while an access token is stored
        if (session.getToken().getAccessToken() != null) {
            builder.a("Authorization", "Bearer " + session.getToken().getAccessToken());
            // The app-level API token and the User-Agent are sent only alongside a bearer token,
            // never without one.
            builder.a("token", AppSettings.apiToken);
            builder.a("User-Agent", UserAgent.get());
        }
        // A request must have a url before it is rebuilt; a missing one fails here rather than
        // later inside the client.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        final y_2 headers = builder.d();
        final Map immutableTags = tags.isEmpty() ? m_2.a : MapUtils.unmodifiableCopy(tags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        // Hands the rebuilt request on, so later interceptors and the network see these headers.
        return chain.a(new f0_2(url, method, headers, body, immutableTags));
    }
}
