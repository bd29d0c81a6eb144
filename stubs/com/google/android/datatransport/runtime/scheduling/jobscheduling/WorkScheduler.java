// Stand-in for Google's datatransport WorkScheduler: asks for an upload of a context's events.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
    void schedule(TransportContext context, int attemptNumber);

    /** Same as schedule. */
    default void a(TransportContext context, int attemptNumber) {
        schedule(context, attemptNumber);
    }
}
