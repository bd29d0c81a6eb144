// Stand-in for Vungle's VungleBanner: an empty banner view.
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;

public class VungleBanner extends FrameLayout {
    public VungleBanner(Context context) {
        super(context);
    }

    /**
     * Empty; Vungle releases the banner ad here.
     */
    public void destroyAd() {
    }
}
