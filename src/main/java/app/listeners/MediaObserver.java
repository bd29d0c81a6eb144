/*
 * RxJava observer that, for each Media it receives, either plays it through the presenter, opens
 * the watch-ads dialog, or shows an unavailable or premium-required message. Only onNext acts;
 * subscription, completion and errors are ignored.
 */
package app.listeners;

import com.pritania.data.local.entity.Media;

import app.ads.click.EpisodeCountHelper;
import io.reactivex.Observer;
import util.MessageHelper;
import io.reactivex.disposables.Disposable;

public class MediaObserver implements Observer {
    /**
     * Presenter used for playback. Its own owner supplies the settings, account state, context and
     * activityCounter.
     */
    public final MediaListAdapter.MediaPresenter owner;

    public MediaObserver(MediaListAdapter.MediaPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object episodes) {
        // Items must be Media, or this cast throws ClassCastException.
        Media media = (Media) episodes;
        // Streaming mode 1 checks the streaming links, and any other mode checks the videos. Both
        // branches then apply the same premium decisions in the same order.
        if (this.owner.owner.settings.get().getStreamingMode() == 1) {
            if (((Media) episodes).getStreamingLinks() == null || ((Media) episodes).getStreamingLinks().isEmpty()) {
                MessageHelper.showStreamUnavailable(this.owner.owner.context);
            } else if (((Media) episodes).getPremium() == 1 && EpisodeCountHelper.getCount(this.owner.owner.accountState) == 1) {
                this.owner.owner.activityCounter.increment();
                this.owner.playMedia(media);
            } else if (this.owner.owner.settings.get().getWatchAdsToUnlock() == 1 && ((Media) episodes).getPremium() != 1 && EpisodeCountHelper.getCount(this.owner.owner.accountState) == 0) {
                MediaListAdapter.MediaPresenter.showWatchAdsDialog(this.owner, media, "streaming");
            } else if (this.owner.owner.settings.get().getWatchAdsToUnlock() == 0 && ((Media) episodes).getPremium() == 0) {
                this.owner.playMedia(media);
            } else if (EpisodeCountHelper.getCount(this.owner.owner.accountState) == 1 && media.getPremium() == 0) {
                this.owner.playMedia(media);
            } else {
                MessageHelper.showPremiumRequired(this.owner.owner.context);
            }
        } else if (((Media) episodes).getVideos() == null || ((Media) episodes).getVideos().isEmpty()) {
            MessageHelper.showStreamUnavailable(this.owner.owner.context);
        } else if (((Media) episodes).getPremium() == 1 && EpisodeCountHelper.getCount(this.owner.owner.accountState) == 1) {
            this.owner.owner.activityCounter.increment();
            this.owner.playMedia(media);
        } else if (this.owner.owner.settings.get().getWatchAdsToUnlock() == 1 && ((Media) episodes).getPremium() != 1 && EpisodeCountHelper.getCount(this.owner.owner.accountState) == 0) {
            MediaListAdapter.MediaPresenter.showWatchAdsDialog(this.owner, media, "streaming");
        } else if (this.owner.owner.settings.get().getWatchAdsToUnlock() == 0 && ((Media) episodes).getPremium() == 0) {
            this.owner.playMedia(media);
        } else if (EpisodeCountHelper.getCount(this.owner.owner.accountState) == 1 && media.getPremium() == 0) {
            this.owner.playMedia(media);
        } else {
            MessageHelper.showPremiumRequired(this.owner.owner.context);
        }
    }

    @Override
    public void onSubscribe(Disposable subscription) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
