// Stand-in for Google's datatransport Uploader: sends a context's stored events (c) to its backend.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class Uploader {
    public final EventStore c;

    public Uploader(EventStore store) {
        this.c = store;
    }
}
