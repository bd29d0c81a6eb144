/*
 * Unit tests of CoordinatedRequest, which runs a primary and a fallback request under a parent
 * coordinator. Each test builds one through coordinator(), which sets the two request fields
 * directly. The call order is read from one log that the parent, primary and fallback all append
 * to. The first test covers begin and a primary success; the second covers failures, canSetRequest
 * and pause.
 */
package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class CoordinatedRequestTest {

    /** Records the calls made on it, in one log shared by a test's requests. */
    static class LoggingRequest implements Request, RequestCoordinator {
        final String name;
        final List<String> log;
        boolean running;
        boolean resultSet;

        LoggingRequest(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        /**
         * The running flag is set by begin and cleared by clear and pause. isCleared is its
         * inverse, so a paused stub also counts as cleared.
         */
        @Override public void begin() { running = true; log.add(name + ".begin"); }
        @Override public void clear() { running = false; log.add(name + ".clear"); }
        @Override public void pause() { running = false; log.add(name + ".pause"); }
        @Override public boolean isRunning() { return running; }
        @Override public boolean isComplete() { return false; }
        @Override public boolean isCleared() { return !running; }
        @Override public boolean isAnyRequestSet() { return resultSet; }
        /**
         * Equivalence is by identity only.
         */
        @Override public boolean isEquivalentTo(Request other) { return other == this; }
        @Override public boolean canSetRequest(Request request) { return true; }
        @Override public boolean canNotifyStatusChanged(Request request) { return true; }
        @Override public boolean canNotifyCompleted(Request request) { return true; }
        @Override public void onRequestSucceeded(Request request) { log.add(name + ".succeeded"); }
        @Override public void onRequestFailed(Request request) { log.add(name + ".failed"); }
        /**
         * The stub returns itself as root, which is why the first test expects the coordinator's
         * root to be the parent.
         */
        @Override public RequestCoordinator getRoot() { return this; }
    }

    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty log.
     */
    private final List<String> log = new ArrayList<>();
    private final LoggingRequest parent = new LoggingRequest("parent", log);
    private final LoggingRequest primary = new LoggingRequest("primary", log);
    private final LoggingRequest fallback = new LoggingRequest("fallback", log);

    private CoordinatedRequest coordinator() {
        // The first constructor argument is a plain Object.
        CoordinatedRequest request = new CoordinatedRequest(new Object(), parent);
        request.primaryRequest = primary;
        request.fallbackRequest = fallback;
        return request;
    }

    @Test
    public void startsFallbackThenPrimaryAndClearsFallbackWhenPrimarySucceeds() {
        CoordinatedRequest request = coordinator();

        // begin starts the fallback before the primary, as the expected log records.
        request.begin();
        assertTrue(request.isRunning());
        // A primary success tells the parent first and then clears the fallback. After that the
        // fallback may no longer report a status change.
        request.onRequestSucceeded(primary);

        assertTrue(request.isComplete());
        assertEquals(List.of("fallback.begin", "primary.begin", "parent.succeeded", "fallback.clear"), log);
        assertFalse(request.canNotifyStatusChanged(fallback));
        assertEquals(parent, request.getRoot());
    }

    @Test
    public void reportsOnlyPrimaryFailureAndLetsOnlyUnpausedPrimarySetResult() {
        CoordinatedRequest request = coordinator();
        request.begin();
        // Clearing the log drops the begin entries, so only the calls below are checked.
        log.clear();

        // A fallback failure reaches nobody: the log stays empty, and the fallback may not set the
        // result, while the primary still may.
        request.onRequestFailed(fallback);
        assertEquals(List.of(), log);
        assertFalse(request.canSetRequest(fallback));
        assertTrue(request.canSetRequest(primary));

        // After pause the primary also loses the right to set the result. Its later failure is
        // still passed on to the parent.
        request.pause();
        assertFalse(request.canSetRequest(primary));
        request.onRequestFailed(primary);
        // the failed fallback is complete, so only the primary was paused
        assertEquals(List.of("primary.pause", "parent.failed"), log);
    }
}
