// Stand-in for Criteo's obfuscated class com.criteo.publisher.g0_2. The first commit reads only
// its shared instances (j), which it hands to Appnext's RewardedVideo as the
// video-ended callback; they do nothing when the video ends.
package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

public final class g0_2 implements OnVideoEnded {
    public static final g0_2 j = new g0_2();

    private g0_2() {
    }

    @Override
    public void videoEnded() {
    }
}
