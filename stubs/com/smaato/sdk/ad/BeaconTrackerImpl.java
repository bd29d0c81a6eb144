// Stand-in for Smaato's BeaconTrackerImpl (internal). No Smaato ad is loaded here, so it tracks no beacon.
package com.smaato.sdk.ad;

import com.smaato.sdk.net.Request;

public class BeaconTrackerImpl {
    public static Object b(BeaconTrackerImpl tracker, Request request) {
        return null;
    }
}
