package app.ads.click;

import com.appnext.core.callbacks.OnAdClosed;

public final class AdClosedListener implements OnAdClosed {
    /**
     * Holds no state, so one shared instance serves every interstitial.
     */
    public static final AdClosedListener INSTANCE = new AdClosedListener();

    @Override
    public final void onAdClosed() {
        // Nothing to do when the ad closes.
    }
}
