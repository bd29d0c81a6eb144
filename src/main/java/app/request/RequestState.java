/*
 * The states a Request can be in, each with a complete flag; a paused or cleared request does not
 * count as complete.
 */
package app.request;

/**
 * Where a request stands; success and failure are complete.
 */
public enum RequestState {
    RUNNING(false),
    PAUSED(false),
    CLEARED(false),
    SUCCESS(true),
    FAILED(true);

    private final boolean complete;

    RequestState(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
