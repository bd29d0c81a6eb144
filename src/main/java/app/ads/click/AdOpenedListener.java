/*
 * Supplies two shared ad-opened callbacks, one for the details screen and one for the episode
 * screen; neither takes any action when an ad opens.
 */
package app.ads.click;

import com.appnext.core.callbacks.OnAdOpened;

public final class AdOpenedListener implements OnAdOpened {
    public final int kind;

    /**
     * These shared instances differ only in kind, which adOpened does not act on.
     */
    public static final AdOpenedListener detailsAdListener=new AdOpenedListener(0);

    public static final AdOpenedListener episodeAdListener=new AdOpenedListener(1);

    public AdOpenedListener(int i) {
        this.kind=i;
    }

    @Override
    public final void adOpened() {
        // Nothing to do when the ad opens, on either screen.
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
