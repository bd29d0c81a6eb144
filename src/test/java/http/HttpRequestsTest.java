/*
 * Plain JUnit tests for HttpRequests. parse turns an HTML string into a jsoup Document. create
 * returns an Http that is also a jsoup Connection carrying a percent-encoded URL. An empty or
 * malformed URL makes create throw IllegalArgumentException.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.jsoup.Connection;
import org.jsoup.nodes.Document;
import org.junit.Test;

public class HttpRequestsTest {

    @Test
    public void parsesHtmlBody() {
        Document doc = HttpRequests.parse("<html><head><title>Links</title></head>"
                + "<body><a href='/e/1'>Episode 1</a><a href='/e/2'>Episode 2</a></body></html>");

        assertEquals("Links", doc.title());
        assertEquals("Episode 2", doc.select("a").get(1).text());
        assertEquals("/e/1", doc.select("a").first().attr("href"));
    }

    @Test
    public void createsConnectionWithEncodedUrl() {
        // The query holds a raw space, which create encodes as %20 in the request URL.
        Http http = HttpRequests.create("http://127.0.0.1:8080/search?q=the movie");

        assertTrue(http instanceof Connection);
        assertEquals("http://127.0.0.1:8080/search?q=the%20movie",
                ((Connection) http).request().url().toExternalForm());
    }

    @Test
    public void refusesEmptyOrMalformedUrl() {
        assertThrows(IllegalArgumentException.class, () -> HttpRequests.create(""));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> HttpRequests.create("not a url"));
        // The message repeats the rejected input after "Malformed URL: ".
        assertEquals("Malformed URL: not a url", e.getMessage());
    }
}
