/*
 * Appnext close callback that, once the ad is closed, either starts a stream or a download for one
 * episode, passing a stored request code. The constructor chosen fixes kind, 0 for a details
 * presenter owner and 1 for an episode reward callback owner, and onAdClosed casts owner back by
 * that kind. In both branches rewardDirectly picks the stream over the download.
 */
package app.ads.click;

import com.appnext.core.callbacks.OnAdClosed;

import app.vallevo.callbacks.DownloadHandler;
import episodes.EpisodeItem;

public final class AdClosedHandler implements OnAdClosed {

    @Override
    public final void onAdClosed() {
        switch (kind) {

            case 0:
                {
                    AdManager2.DetailsPresenter presenter = (AdManager2.DetailsPresenter) owner;
                    if (rewardDirectly) {
                        presenter.loadStream(media, requestCode);
                    } else {
                        // The download path goes through the static AdManager2.loadDownload,
                        // handing it the presenter's outer object rather than the presenter
                        // itself.
                        AdManager2.loadDownload(presenter.outer, media, requestCode);
                    }
                    break;
                }

            default:
                {
                    DownloadHandler.EpisodeRewardCallback callback = (DownloadHandler.EpisodeRewardCallback) owner;
                    // Static read only; the value is not used.
                    int defaultRequestCode = DownloadHandler.EpisodeRewardCallback.DEFAULT_REQUEST_CODE;
                    if (rewardDirectly) {
                        callback.loadStream(media, requestCode);
                    } else {
                        DownloadHandler.loadDownload(callback.handler, media, requestCode);
                    }
                    break;
                }
        }
    }

    public final int kind;
    /**
     * Typed as Object so one class can hold either owner; kind is the only record of which type it
     * is, and the casts in onAdClosed rely on it.
     */
    public final Object owner;
    public final boolean rewardDirectly;
    public final EpisodeItem media;
    public final int requestCode;

    public AdClosedHandler(AdManager2.DetailsPresenter owner,
                           boolean rewardDirectly,
                           EpisodeItem media,
                           int requestCode) {
        this.kind = 0;
        this.owner = owner;
        this.rewardDirectly = rewardDirectly;
        this.media = media;
        this.requestCode = requestCode;
    }

    public AdClosedHandler(DownloadHandler.EpisodeRewardCallback owner,
                           boolean rewardDirectly,
                           EpisodeItem media,
                           int requestCode) {
        this.kind = 1;
        this.owner = owner;
        this.rewardDirectly = rewardDirectly;
        this.media = media;
        this.requestCode = requestCode;
    }
}
