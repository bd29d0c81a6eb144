// Stand-in for Google Cast's built IntroductoryOverlay. Showing draws nothing; removing a shown
// overlay tells its dismiss listener.
package com.google.android.gms.internal.cast;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public class zzy implements IntroductoryOverlay {
    public final IntroductoryOverlay.Builder builder;
    public boolean shown;

    public zzy(IntroductoryOverlay.Builder builder) {
        this.builder = builder;
    }

    /** Shows the overlay. */
    public void a() {
        shown = true;
    }

    @Override
    public void remove() {
        if (shown) {
            shown = false;
            if (builder.e != null) {
                builder.e.onOverlayDismissed();
            }
        }
    }
}
