/*
 * Asks the system ConnectivityManager for the active network and reports whether that network is a
 * connected mobile-data link.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The connection the device is on, for the Wi-Fi-only setting.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * Whether the active connection is mobile data.
     */
    public static boolean isOnMobileData(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, a network that is not yet connected, and Wi-Fi all give false, so an
        // offline device never counts as being on mobile data.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
