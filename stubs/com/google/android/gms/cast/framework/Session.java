// Stand-in for Google Cast's Session: a connection to a cast device.
package com.google.android.gms.cast.framework;

public abstract class Session {
    boolean connected;

    public boolean isConnected() {
        return connected;
    }

    /** Same as isConnected. */
    public boolean c() {
        return isConnected();
    }
}
