/*
 * The can- checks gate a held request's results and notifications, the on- methods receive how it
 * ended, and getRoot walks nested coordinators up to the top.
 */
package app.request;

/**
 * Decides, for the requests it holds, which may set results and report, and hears how they end.
 */
public interface RequestCoordinator {
    boolean canSetRequest(Request request);

    boolean canNotifyStatusChanged(Request request);

    boolean canNotifyCompleted(Request request);

    boolean isAnyRequestSet();

    void onRequestSucceeded(Request request);

    void onRequestFailed(Request request);

    /** The topmost coordinator of the chain. */
    RequestCoordinator getRoot();
}
