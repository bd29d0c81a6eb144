// Stand-in for Criteo's obfuscated class com.criteo.publisher.f0_2. The first commit reads only
// its shared instances (j, k), which it hands to Appnext's RewardedVideo as the
// video-ended callback; they do nothing when the video ends.
package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

public final class f0_2 implements OnVideoEnded {
    public static final f0_2 j = new f0_2();
    public static final f0_2 k = new f0_2();

    private f0_2() {
    }

    @Override
    public void videoEnded() {
    }
}
