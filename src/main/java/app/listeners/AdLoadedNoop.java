/*
 * Appnext load callback that does nothing with a loaded ad; the two shared instances serve the
 * home screen and the player.
 */
package app.listeners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

public final class AdLoadedNoop implements OnAdLoaded {

    /**
     * Shared instances with no mutable state, so callers reuse them instead of allocating.
     */
    public static final AdLoadedNoop zeroInstance = new AdLoadedNoop(0);
    public static final AdLoadedNoop oneInstance = new AdLoadedNoop(1);

    public final int kind;

    public AdLoadedNoop(int startAppAdRewardListener) {
        kind = startAppAdRewardListener;
    }

    // Nothing is done when the ad has loaded.
    @Override
    public final void adLoaded(String bannerId, AppnextAdCreativeType onAdLoadCallback) {
        // Each branch only reads a constant into a local, so no field is written and nothing else
        // is called.
        switch (kind) {
            case 0: {
                int viewType = HomeFragment.HomeSectionHolder.VIEW_TYPE;
                break;
            }
            default: {
                int index = EasyPlexMainPlayer.DEFAULT_INDEX;
                break;
            }
        }
    }
}
