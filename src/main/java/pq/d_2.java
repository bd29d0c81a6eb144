/*
 * Wraps jsoup's HttpConnection so the app can use it as its Http type. It also exposes the
 * connection's request through b_2 and adds a static helper that escapes a URL before use.
 */
package pq;

import http.Http;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;

/**
 * jsoup's HTTP connection under the name the code uses (org.jsoup.helper.HttpConnection), seen
 * as the app's {@link Http}.
 */
public class d_2 extends HttpConnection implements Http {
    /** The request this connection sends. */
    public final b_2 a = new b_2(request());

    /**
     * The URL with spaces and other characters not allowed in a URI escaped, or the URL as given
     * when it cannot be turned into a URI.
     */
    public static URL a(URL url) {
        try {
            return new URL(new URI(url.toExternalForm().replace(" ", "%20")).toASCIIString());
        } catch (URISyntaxException | MalformedURLException e) {
            // A URL that still fails to parse is returned unchanged rather than dropped.
            return url;
        }
    }

    /** The request of a connection (org.jsoup.Connection.Request). */
    public static final class b_2 {
        private final Connection.Request request;

        b_2(Connection.Request request) {
            this.request = request;
        }

        /** Sets the URL the request goes to. */
        public void h(URL url) {
            // Changes the target on the wrapped jsoup request, which the connection then uses.
            request.url(url);
        }
    }
}
