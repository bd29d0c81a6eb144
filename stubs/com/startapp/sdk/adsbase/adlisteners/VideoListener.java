// Stand-in for StartApp's VideoListener: told when a rewarded video has been watched to the end.
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {
    void onVideoCompleted();
}
