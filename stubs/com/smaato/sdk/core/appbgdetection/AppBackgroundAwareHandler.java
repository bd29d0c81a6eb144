// Stand-in for Smaato's AppBackgroundAwareHandler (internal step a, run from a posted task). No
// Smaato ad is loaded here, so it does nothing.
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
    public static void a(AppBackgroundAwareHandler handler) {
    }
}
