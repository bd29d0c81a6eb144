package extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import backend.LocalBackend;
import streams.EpisodeItem;

@RunWith(RobolectricTestRunner.class)
public class MediaQualityLoaderTest {
    private HttpServer host;
    private String base;
    private ArrayList<EpisodeItem> links;
    private Boolean multiple;
    private boolean failed;

    /** A video host on this machine: one page with two qualities, one page without a video. */
    @Before
    public void startHost() throws Exception {
        host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/e/abc", x -> reply(x, "<html><body><video controls>"
                + "<source src=\"/v/abc-720.mp4\" label=\"720p\"><source src=\"/v/abc-360.mp4\" label=\"360p\">"
                + "</video></body></html>"));
        host.createContext("/e/gone", x -> reply(x, "<html><body><p>File was deleted</p></body></html>"));
        host.start();
        base = "http://127.0.0.1:" + host.getAddress().getPort();
    }

    @After
    public void stopHost() {
        host.stop(0);
    }

    @Test
    public void aHostedLinkIsResolvedIntoItsQualities() throws InterruptedException {
        load(base + "/e/abc");
        LocalBackend.await(() -> links != null);
        assertEquals(2, links.size());
        assertEquals("720p", links.get(0).quality);
        assertEquals(base + "/v/abc-720.mp4", links.get(0).url);
        assertEquals(base + "/v/abc-360.mp4", links.get(1).url);
        assertTrue(multiple);
    }

    @Test
    public void aPageWithoutVideoReportsAnError() throws InterruptedException {
        load(base + "/e/gone");
        LocalBackend.await(() -> failed);
        assertNull(links);
    }

    private void load(String url) {
        MediaQualityLoader loader = new MediaQualityLoader(RuntimeEnvironment.getApplication());
        loader.callback = new MediaQualityLoader.QualityCallback() {
            @Override
            public void onQualitiesLoaded(ArrayList<EpisodeItem> qualities, boolean several) {
                links = qualities;
                multiple = several;
            }

            @Override
            public void onError() {
                failed = true;
            }
        };
        loader.load(url);
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String page) throws java.io.IOException {
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
