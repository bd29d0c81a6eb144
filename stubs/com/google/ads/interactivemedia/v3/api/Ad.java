// Stand-in for the IMA SDK's Ad: the (not skippable) ad an event is about.
package com.google.ads.interactivemedia.v3.api;

public class Ad {
    public boolean isSkippable() {
        return false;
    }
}
