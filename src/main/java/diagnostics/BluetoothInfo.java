/*
 * Implementations give Bluetooth data as a JSON object, and building it may throw JSONException.
 */
package diagnostics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bluetooth data of the device, as JSON.
 */
public interface BluetoothInfo {
    JSONObject toJson() throws JSONException;
}
