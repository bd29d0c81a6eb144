// Stand-in for Smaato's app background detector: tells whether the app is in the background.
package com.smaato.sdk.core.appbgdetection;

public interface AppBackgroundDetector {
    boolean isAppInBackground();
}
