// Stand-in for Google's datatransport SynchronizationGuard: a lock; only its CriticalSection,
// the work run under it, is named in the code.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
