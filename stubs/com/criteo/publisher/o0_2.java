// Stand-in for Criteo's obfuscated class com.criteo.publisher.o0_2. The first commit reads only
// its shared instances (n), which it hands to Appnext's RewardedVideo as the
// video-ended callback; they do nothing when the video ends.
package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

public final class o0_2 implements OnVideoEnded {
    public static final o0_2 n = new o0_2();

    private o0_2() {
    }

    @Override
    public void videoEnded() {
    }
}
