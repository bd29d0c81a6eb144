// Stand-in for Criteo's obfuscated class com.criteo.publisher.q0_2. The first commit reads only
// its shared instances (h, l), which it hands to Appnext's RewardedVideo as the
// video-ended callback; they do nothing when the video ends.
package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

public final class q0_2 implements OnVideoEnded {
    public static final q0_2 h = new q0_2();
    public static final q0_2 l = new q0_2();

    private q0_2() {
    }

    @Override
    public void videoEnded() {
    }
}
