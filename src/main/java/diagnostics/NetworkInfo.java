/*
 * Takes a snapshot of the active network when the object is made and serializes it with toJson.
 * The values are never refreshed afterwards.
 */
package diagnostics;

import android.content.Context;
import android.net.ConnectivityManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's network connection at the time it is made, as JSON.
 */
public class NetworkInfo {
    public final boolean connected;
    public final String type;

    public NetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like having no active network.
        android.net.NetworkInfo active = manager == null ? null : manager.getActiveNetworkInfo();
        this.connected = active != null && active.isConnected();
        // With no active network the type is "none" and connected is false. Otherwise it is the
        // platform's name, such as "WIFI" or "MOBILE".
        this.type = active == null ? "none" : active.getTypeName();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("connected", connected);
        json.put("type", type);
        return json;
    }
}
