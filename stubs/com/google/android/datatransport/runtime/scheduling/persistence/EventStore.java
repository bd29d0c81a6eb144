// Stand-in for Google's datatransport EventStore: where events wait to be uploaded.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    void persist(TransportContext context, EventInternal event);

    /** The events waiting for the context. */
    Iterable<EventInternal> l0(TransportContext context);

    /** The contexts that have events waiting. */
    Iterable<TransportContext> G();

    /** Drops old events; returns how many. */
    int A();
}
