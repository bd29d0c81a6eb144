/*
 * The contract a request implements so that a RequestCoordinator can start, pause or clear it and
 * query its state.
 */
package app.request;

/**
 * A request that can be started, paused and cleared, and reports where it stands.
 */
public interface Request {
    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();

    /** Whether a result has been set on this request (or, for a coordinator, on one it holds). */
    boolean isAnyRequestSet();

    /** Whether the other request would load the same thing in the same way. */
    boolean isEquivalentTo(Request other);
}
