// Stand-in for Google Cast's IntroductoryOverlay: the hint pointing at the cast button. Its
// builder keeps the title (d), the dismiss listener (e) and the single-time flag (f).
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.view.MenuItem;

import com.google.android.gms.internal.cast.zzy;

public interface IntroductoryOverlay {
    void remove();

    interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    class Builder {
        public String d;
        public OnOverlayDismissedListener e;
        public boolean f;

        /**
         * Both arguments are ignored here, whereas the public builder anchors the overlay to the
         * menu item's view.
         */
        public Builder(Activity activity, MenuItem menuItem) {
        }

        /** Sets the highlight color resource; nothing is drawn here. */
        public Builder b(int colorRes) {
            return this;
        }

        /** Builds the overlay. */
        public IntroductoryOverlay a() {
            return new zzy(this);
        }
    }
}
