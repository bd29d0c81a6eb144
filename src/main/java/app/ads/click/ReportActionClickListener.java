/*
 * Selects a video source for an episode when a dialog entry is clicked, then hides the dialog. The
 * constructor that is used fixes the action. The presenter overload sets 0 and calls selectSource,
 * and the reward-callback overload sets 1 and calls selectReward. Both pass the episode, the
 * position, and the source found at index together with its source id.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

import app.vallevo.callbacks.DownloadHandler;
import episodes.EpisodeItem;

public final class ReportActionClickListener implements View.OnClickListener {
    private final int action;
    /**
     * Held as Object so either host type fits. onClick casts it back according to action, which
     * each constructor sets to match its host type.
     */
    private final Object host;
    private final EpisodeItem item;
    private final int position;
    /**
     * Index into the episode's getVideos() list, separate from position.
     */
    private final int index;
    private final Dialog dialog;

    public ReportActionClickListener(AdManager2.DetailsPresenter host, EpisodeItem item, int index, int index2, Dialog dialog) {
        // Action is fixed per overload, so a presenter host always reaches case 0 and a reward
        // callback always reaches the default case.
        this.action = 0;
        this.host = host;
        this.item = item;
        this.position = index;
        this.index = index2;
        this.dialog = dialog;
    }

    public ReportActionClickListener(DownloadHandler.EpisodeRewardCallback host, EpisodeItem item, int index, int index2, Dialog dialog) {
        this.action = 1;
        this.host = host;
        this.item = item;
        this.position = index;
        this.index = index2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AdManager2.DetailsPresenter detailsPresenter = (AdManager2.DetailsPresenter) host;
                EpisodeItem episodeItem = item;
                int i = position;
                int i2 = index;
                Dialog dialog2 = dialog;
                Objects.requireNonNull(detailsPresenter);
                // position is passed through as the episode slot, while index picks the source
                // from getVideos() and must be in range.
                detailsPresenter.selectSource(episodeItem, i, episodeItem.getVideos().get(i2).getSourceId(), episodeItem.getVideos().get(i2));
                dialog2.hide();
                return;
            default:
                DownloadHandler.EpisodeRewardCallback episodeRewardCallback = (DownloadHandler.EpisodeRewardCallback) host;
                EpisodeItem episodeItem2 = item;
                int i3 = position;
                int i4 = index;
                Dialog dialog3 = dialog;
                int i5 = DownloadHandler.EpisodeRewardCallback.DEFAULT_CODE;
                Objects.requireNonNull(episodeRewardCallback);
                // The same rule applies here: index selects the source and must be below the size
                // of getVideos().
                episodeRewardCallback.selectReward(episodeItem2, i3, episodeItem2.getVideos().get(i4).getSourceId(), episodeItem2.getVideos().get(i4));
                dialog3.hide();
                return;
        }
    }
}
