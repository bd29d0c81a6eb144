/*
 * Appnext load callback with six preset instances, one per kind from 0 to 5, all ignoring the
 * banner id and creative type. The kind only picks which class constant adLoaded reads. No branch
 * calls anything or writes state, so any instance can be passed wherever an OnAdLoaded is needed.
 */
package app.listeners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.pritania.ui.vallevo.ValleVoActivity;
import app.ads.MediaInterstitialAdapter;
import app.ads.MediaListAdapter2;
import app.vallevo.callbacks.DownloadHandler;
import app.ui.playback.EpisodeListHandler;

public final class AppNextLoadCallbacks implements OnAdLoaded {

    /**
     * Reusable across screens because the only field is final and set once.
     */
    public static final AppNextLoadCallbacks variant0 = new AppNextLoadCallbacks(0);
    public static final AppNextLoadCallbacks variant1 = new AppNextLoadCallbacks(1);
    public static final AppNextLoadCallbacks variant2 = new AppNextLoadCallbacks(2);
    public static final AppNextLoadCallbacks variant3 = new AppNextLoadCallbacks(3);
    public static final AppNextLoadCallbacks variant4 = new AppNextLoadCallbacks(4);
    public static final AppNextLoadCallbacks variant5 = new AppNextLoadCallbacks(5);

    public final int kind;

    /**
     * Values outside 0 to 4, including 5, land in the default branch.
     */
    public AppNextLoadCallbacks(int startAppAdRewardListener) {
        kind = startAppAdRewardListener;
    }

    // Nothing is done when the ad has loaded.
    @Override
    public final void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
        // Branches differ only in the constant read into a local that goes out of scope at break.
        switch (kind) {
            case 0: {
                int viewType = EpisodeListFragment.EpisodeListPresenter.VIEW_TYPE;
                break;
            }
            case 1: {
                int viewType = MediaInterstitialAdapter.MediaViewHolder.VIEW_TYPE;
                break;
            }
            case 2: {
                int viewType = MediaListAdapter2.MediaViewHolder.VIEW_TYPE;
                break;
            }
            case 3: {
                int viewType = DownloadHandler.EpisodeRewardCallback.VIEW_TYPE;
                break;
            }
            case 4: {
                int requestCode = ValleVoActivity.REQUEST_CODE;
                break;
            }
            default: {
                int requestCode = EpisodeListHandler.RequestCodes.REQUEST_CODE;
                break;
            }
        }
    }
}
