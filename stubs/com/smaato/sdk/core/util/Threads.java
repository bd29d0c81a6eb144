// Stand-in for Smaato's Threads (internal step b, run from a posted task). No Smaato task runs here,
// so it does nothing.
package com.smaato.sdk.core.util;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Threads {
    public static void b(Runnable task, AtomicBoolean done) {
    }
}
