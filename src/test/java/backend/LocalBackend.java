/*
 * A JUnit rule around BackendServer. Before each test it starts a server on port 0, so the system
 * picks a free port, and writes the server's base URL into the static AppSettings.baseUrl that the
 * app reads. After the test it stops the server. await polls a condition while pumping the main
 * looper; tests use it to wait for the app's network answers.
 */
package backend;

import static org.junit.Assert.assertTrue;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import util.AppSettings;

/**
 * Starts the backend stand-in on a free port of 127.0.0.1 for a test and points the app's base-URL
 * setting at it.
 */
public class LocalBackend extends ExternalResource {
    public BackendServer server;
    /**
     * The data file to serve; the no-argument constructor uses BackendServer.DATA.
     */
    private final File data;

    public LocalBackend() {
        this(BackendServer.DATA);
    }

    /** Serves another data file of the same form. */
    public LocalBackend(File data) {
        this.data = data;
    }

    @Override
    protected void before() throws Throwable {
        // baseUrl() reports the port actually chosen, so baseUrl is set only after the server has
        // started.
        server = BackendServer.start(0, data);
        AppSettings.baseUrl = server.baseUrl();
    }

    @Override
    protected void after() {
        // ExternalResource calls after whether the test passed or failed, so the server is always
        // stopped.
        server.stop();
    }

    /** Runs the main looper until done holds (the app's calls answer on other threads). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The limit is thirty seconds. The condition is checked before any idle, so a condition
        // that already holds returns at once.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            // On timeout the test fails with "timed out" instead of looping forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            // The short sleep gives background threads time to run between idles.
            Thread.sleep(10);
        }
    }
}
