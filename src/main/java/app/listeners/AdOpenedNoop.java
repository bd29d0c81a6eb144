/*
 * Appnext open callback that does nothing when an ad opens; the two preset instances differ only
 * in kind.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdOpened;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

public final class AdOpenedNoop implements OnAdOpened {

    public static final AdOpenedNoop zeroInstance = new AdOpenedNoop(0);
    public static final AdOpenedNoop oneInstance = new AdOpenedNoop(1);

    /**
     * 0 selects the first branch; any other value, not only 1, takes the default.
     */
    public final int kind;

    public AdOpenedNoop(int startAppAdRewardListener) {
        kind = startAppAdRewardListener;
    }

    // Nothing is done when the ad is opened.
    @Override
    public final void adOpened() {
        // Both branches read a constant into a local and return, leaving all state untouched.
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
