/*
 * create validates the URL text with bg.b_2.p, tries to re-encode it through pq.d_2.a, keeps the
 * raw text if that throws, and sets the result on the connection's request. parse reads HTML text
 * into a jsoup Document with an empty base URI.
 */
package http;

import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;

import strings.ViewModelKeyBuilder;

public class HttpRequests {
    public static Http create(String url) {
        pq.d_2 connection = new pq.d_2();
        bg.b_2.p(url, "Must supply a valid URL");
        pq.d_2.b_2 request = connection.a;
        // falls back to the given text when the URL cannot be encoded
        String encodedUrl;
        try {
            encodedUrl = pq.d_2.a(new URL(url)).toExternalForm();
        } catch (Exception e) {
            encodedUrl = url;
        }
        try {
            request.h(new URL(encodedUrl));
            return connection;
        } catch (MalformedURLException e) {
            // The message quotes the caller's original text, not the encoded form that failed.
            throw new IllegalArgumentException(ViewModelKeyBuilder.concat("Malformed URL: ", url), e);
        }
    }

    public static Document parse(String body) {
        final Parser p = Parser.htmlParser();
        return p.parseInput(new StringReader(body), "");
    }
}
