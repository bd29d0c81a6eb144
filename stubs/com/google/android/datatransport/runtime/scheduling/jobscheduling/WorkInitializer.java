// Stand-in for Google's datatransport WorkInitializer: at start, asks again for the upload of
// every context with events waiting (b, the store; c, the scheduler), on its executor (d).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class WorkInitializer {
    public final EventStore b;
    public final WorkScheduler c;
    public final Executor d;

    public WorkInitializer(java.util.concurrent.Executor executor, EventStore store, WorkScheduler scheduler) {
        this.b = store;
        this.c = scheduler;
        this.d = new Executor(executor);
    }

    /** Runs work on the executor it wraps. */
    public static final class Executor {
        private final java.util.concurrent.Executor executor;

        Executor(java.util.concurrent.Executor executor) {
            this.executor = executor;
        }

        public void a(Runnable runnable) {
            executor.execute(runnable);
        }
    }
}
