// Stand-in for Firebase's RemoteMessage: a push message's data.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    /** The message's data. */
    public Map<String, String> Z() {
        return data;
    }
}
