/*
 * Appnext open callback that mirrors the load variant: six preset instances for kinds 0 to 5. Its
 * adOpened only reads a constant chosen by kind. Nothing is called or changed, so opening an ad
 * leaves the calling screen's state as it was.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdOpened;
import com.pritania.ui.vallevo.ValleVoActivity;
import app.ads.MediaInterstitialAdapter;
import app.ads.MediaListAdapter2;
import app.vallevo.callbacks.DownloadHandler;
import app.ui.playback.EpisodeListHandler;

public final class AppNextOpenCallbacks implements OnAdOpened {

    /**
     * The kind is fixed at construction, so a given instance always takes the same branch.
     */
    public static final AppNextOpenCallbacks variant0 = new AppNextOpenCallbacks(0);

    public static final AppNextOpenCallbacks variant1 = new AppNextOpenCallbacks(1);

    public static final AppNextOpenCallbacks variant2 = new AppNextOpenCallbacks(2);

    public static final AppNextOpenCallbacks variant3 = new AppNextOpenCallbacks(3);

    public static final AppNextOpenCallbacks variant4 = new AppNextOpenCallbacks(4);

    public static final AppNextOpenCallbacks variant5 = new AppNextOpenCallbacks(5);

    public final int kind;

    /**
     * Any int is accepted; values other than 0 to 4 go to the default branch.
     */
    public AppNextOpenCallbacks(int startAppAdRewardListener) {
        kind = startAppAdRewardListener;
    }

    // Nothing is done when the ad is opened.
    @Override
    public final void adOpened() {
        // No branch has side effects; behaviour added for one screen belongs under that screen's
        // kind only.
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
