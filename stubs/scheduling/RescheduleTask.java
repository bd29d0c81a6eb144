// Part of the stand-in for Google's datatransport (see WorkInitializer): the work its initializer
// hands to its executor at start, asking again for the upload of every context with events waiting.
package scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

public final class RescheduleTask implements Runnable {
    public final WorkInitializer initializer;

    public RescheduleTask(WorkInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void run() {
        // Unlike the library, this loop runs outside any guarded critical section.
        for (TransportContext context : initializer.b.G()) {
            initializer.c.schedule(context, 1);
        }
    }
}
