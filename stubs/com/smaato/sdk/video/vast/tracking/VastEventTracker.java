// Stand-in for Smaato's VastEventTracker (internal test c: is the event still to be tracked). Nothing
// is tracked here.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.Tracking;

public class VastEventTracker {
    public static boolean c(VastEventTracker tracker, Tracking tracking) {
        return false;
    }
}
