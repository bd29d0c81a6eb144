// Stand-in for Smaato's NetworkStateMonitor (internal step c, on a connection change). Nothing
// watches the network here.
package com.smaato.sdk.core.network;

public class NetworkStateMonitor {
    public static void c(NetworkStateMonitor monitor) {
    }
}
