/*
 * Appnext error callback with one shared instance per ad kind, told apart only by code. adError
 * ignores the message, switches on code, reads one VIEW_TYPE constant into a local and returns, so
 * a call has no visible effect.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdError;

import app.vallevo.callbacks.DownloadHandler;
import app.ui.playback.EpisodeListHandler;

// Appnext ad error callback; each variant only reads a view holder constant.
public final class AdErrorHandler2 implements OnAdError {
    public static final AdErrorHandler2 INTERSTITIAL_HANDLER = new AdErrorHandler2(0);
    public static final AdErrorHandler2 REWARDED_HANDLER = new AdErrorHandler2(1);
    public static final AdErrorHandler2 BANNER_HANDLER = new AdErrorHandler2(2);
    public static final AdErrorHandler2 NATIVE_HANDLER = new AdErrorHandler2(3);

    /**
     * Selects the switch branch: 0, 1 and 2 have their own cases, and every other value, including
     * 3 from NATIVE_HANDLER, falls to default.
     */
    public final int code;

    public AdErrorHandler2(final int code) {
        this.code = code;
    }

    @Override
    public final void adError(final String s) {
        switch (this.code) {
            case 0: {
                final int viewType = MediaInterstitialAdapter.MediaViewHolder.VIEW_TYPE;
                return;
            }
            case 1: {
                final int viewType = MediaListAdapter2.MediaViewHolder.VIEW_TYPE;
                return;
            }
            case 2: {
                final int viewType = DownloadHandler.EpisodeRewardCallback.VIEW_TYPE;
                return;
            }
            default: {
                final int viewType = EpisodeListHandler.RequestCodes.VIEW_TYPE;
            }
        }
    }
}
