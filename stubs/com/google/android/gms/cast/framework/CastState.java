// Stand-in for Google Cast's CastState: whether a device is present and connected.
package com.google.android.gms.cast.framework;

/**
 * Only two states are defined here; the public class also has NOT_CONNECTED (2) and CONNECTING
 * (3).
 */
public final class CastState {
    public static final int NO_DEVICES_AVAILABLE = 1;
    public static final int CONNECTED = 4;

    private CastState() {
    }
}
