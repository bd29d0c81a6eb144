// Stand-in for Smaato's ConnectionStatusWatcher: watches the network connection.
package com.smaato.sdk.core.network;

public class ConnectionStatusWatcher {

    /** Told when the connection changes. */
    public interface Callback {
        void onConnectionStateChanged();
    }
}
