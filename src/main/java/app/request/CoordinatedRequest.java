/*
 * Presents two requests to an optional parent coordinator as a single request, under one shared
 * lock. currentState tracks the primary request and previousState tracks the fallback. begin
 * starts the fallback first and then the primary. Only the primary's success or failure is passed
 * up to the parent, while the fallback's outcome is only recorded. Both requests must be assigned
 * before begin, pause, clear or isAnyRequestSet runs, since those methods use them without null
 * checks.
 */
package app.request;

/**
 * Coordinates a primary {@link Request} with a fallback request that is started alongside it
 * and cleared once the primary request succeeds.
 */
public class CoordinatedRequest implements RequestCoordinator, Request {

    /**
     * Every state read and change except isEquivalentTo is made while holding this monitor, which
     * the creator supplies.
     */
    public final Object lock;
    public final RequestCoordinator parent;
    public volatile Request primaryRequest;
    public volatile Request fallbackRequest;

    /**
     * State of the primary request.
     */
    public RequestState currentState = RequestState.CLEARED;

    /**
     * State of the fallback request.
     */
    public RequestState previousState = previousState = RequestState.CLEARED;
    /**
     * True only while begin is running, so clear() called during begin can stop the primary from
     * starting.
     */
    public boolean isRequesting;

    public CoordinatedRequest(Object lock, RequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public boolean isAnyRequestSet() {
        synchronized (lock) {
            return fallbackRequest.isAnyRequestSet() || primaryRequest.isAnyRequestSet();
        }
    }

    @Override
    public void onRequestFailed(Request requestFailed) {
        synchronized (lock) {
            // Any request other than the primary is treated as the fallback, so its failure is
            // recorded and not passed to the parent.
            if (!requestFailed.equals(primaryRequest)) {
                previousState = RequestState.FAILED;
                return;
            }
            currentState = RequestState.FAILED;

            if (parent != null) {
                parent.onRequestFailed(this);
            }
        }
    }

    @Override
    public void onRequestSucceeded(Request request) {
        synchronized (lock) {
            if (request.equals(fallbackRequest)) {
                previousState = RequestState.SUCCESS;
                return;
            }

            // First update state then notify parent
            currentState = RequestState.SUCCESS;
            if (parent != null) {
                parent.onRequestSucceeded(this);
            }

            // When the fallback counts as complete by RequestState.isComplete, there is nothing
            // left to stop. Otherwise it is cleared, for example when the primary succeeds while
            // the fallback is still RUNNING.
            if (previousState.isComplete()) {
                return;
            }

            fallbackRequest.clear();
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            isRequesting = false;
            currentState = previousState = RequestState.CLEARED;
            fallbackRequest.clear();
            primaryRequest.clear();
        }
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        // Reads the requests without the lock. Two coordinators match when each pair of requests
        // is equivalent or both are null, and any other type never matches.
        if (other instanceof CoordinatedRequest) {
            CoordinatedRequest otherRequest = (CoordinatedRequest) other;
            return (primaryRequest == null
                    ? otherRequest.primaryRequest == null :
                    primaryRequest.isEquivalentTo(otherRequest.primaryRequest))
                    && (fallbackRequest == null
                    ? otherRequest.fallbackRequest == null :
                    fallbackRequest.isEquivalentTo(otherRequest.fallbackRequest));
        }

        return false;
    }

    @Override
    public boolean canSetRequest(Request request) {
        synchronized (lock) {
            boolean parentCanSet = parent == null || parent.canSetRequest(this);
            // Only the primary may set its result, and not while paused.
            boolean requestCanSet = request.equals(primaryRequest)
                    && currentState != RequestState.PAUSED;
            return parentCanSet && requestCanSet;
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return currentState == RequestState.CLEARED;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return currentState == RequestState.SUCCESS;
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (lock) {
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (lock) {
            boolean parentCanNotify = parent == null || parent.canNotifyStatusChanged(this);
            // The primary may always notify. The fallback may notify only until the primary has
            // succeeded.
            boolean requestCanNotify = request.equals(primaryRequest)
                    || currentState != RequestState.SUCCESS;
            return parentCanNotify && requestCanNotify;
        }
    }

    @Override
    public void begin() {
        synchronized (lock) {
            isRequesting = true;
            try {
                // The fallback is skipped when the primary already succeeded or the fallback is
                // already running.
                if (currentState != RequestState.SUCCESS
                        && previousState != RequestState.RUNNING) {
                    previousState = RequestState.RUNNING;
                    fallbackRequest.begin();
                }

                // If something run by fallbackRequest.begin() on this thread reaches clear(),
                // isRequesting is now false and the primary is not started.
                if (isRequesting && currentState != RequestState.RUNNING) {
                    currentState = RequestState.RUNNING;
                    primaryRequest.begin();
                }
            } finally {
                isRequesting = false;
            }
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return currentState == RequestState.RUNNING;
        }
    }

    @Override
    public boolean canNotifyCompleted(Request request) {
        synchronized (lock) {
            boolean parentCanNotify = (parent == null || parent.canNotifyCompleted(this));
            // isAnyRequestSet takes the same lock again, which is allowed because Java monitors
            // are reentrant.
            boolean requestCanNotify = request.equals(primaryRequest) && !isAnyRequestSet();
            return parentCanNotify && requestCanNotify;
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            // Pause the fallback unless it has already completed.
            if (!previousState.isComplete()) {
                previousState = RequestState.PAUSED;
                fallbackRequest.pause();
            }

            // If primary has yet to complete we pause its execution.
            if (!currentState.isComplete()) {
                currentState = RequestState.PAUSED;
                primaryRequest.pause();
            }
        }
    }

}
