/*
 * Decides playback for the streaming link of a Media delivered by an RxJava stream. The streaming
 * link mode setting picks which link must be non-empty, and an empty link shows the
 * stream-unavailable message. After that, both paths run the same decision on the streaming
 * premium flag, the watch-ads setting and the count from countSource. That decision ends in
 * playStreaming, an unlock ad tagged "streaming", or the premium-required message. Stream errors
 * and completion show nothing.
 */
package ui.search;

import com.pritania.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import app.ads.click.EpisodeCountHelper;
import util.MessageHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StreamingMediaObserver implements Observer {
    public StreamingMediaObserver(final MediaStreamActions.ActivityCounter activity) {
        this.host = activity;
    }

    public final MediaStreamActions.ActivityCounter host;

    @Override
    public void onSubscribe(@NotNull Disposable subscriptionToken) {}

    @Override
    public void onComplete() {}

    @Override
    public void onError(@NotNull Throwable e) {}

    @Override
    public void onNext(@NotNull Object obj) {
        final Media media = (Media) obj;
        // Link mode 1 checks getLink with a null guard. Any other mode checks getStreamLink, also
        // with a null guard.
        if (this.host.outer.settingsManager.getSettings().getStreamingLinkMode() == 1) {
            if (media.getLink() != null && !media.getLink().isEmpty()) {
                // This reads getStreamingPremium, not the getPremium flag that the source
                // observers use.
                if (media.getStreamingPremium() == 1 && EpisodeCountHelper.getCount(this.host.outer.countSource) == 1) {
                    this.host.outer.premiumAccess.grant();
                    this.host.playStreaming(media);
                } else if (this.host.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media.getStreamingPremium() != 1 && EpisodeCountHelper.getCount(this.host.outer.countSource) == 0) {
                    MediaStreamActions.ActivityCounter.showUnlockAd(this.host, media, "streaming");
                } else if (this.host.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media.getStreamingPremium() == 0) {
                    this.host.playStreaming(media);
                } else if (EpisodeCountHelper.getCount(this.host.outer.countSource) == 1 && media.getStreamingPremium() == 0) {
                    this.host.playStreaming(media);
                } else {
                    MessageHelper.showPremiumRequired(this.host.outer.context);
                }
            } else {
                MessageHelper.showStreamUnavailable(this.host.outer.context);
            }
        } else if (media.getStreamLink() == null || media.getStreamLink().isEmpty()) {
            MessageHelper.showStreamUnavailable(this.host.outer.context);
        } else if (media.getStreamingPremium() == 1 && EpisodeCountHelper.getCount(this.host.outer.countSource) == 1) {
            this.host.outer.premiumAccess.grant();
            this.host.playStreaming(media);
        } else if (this.host.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media.getStreamingPremium() != 1 && EpisodeCountHelper.getCount(this.host.outer.countSource) == 0) {
            MediaStreamActions.ActivityCounter.showUnlockAd(this.host, media, "streaming");
        } else if (this.host.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media.getStreamingPremium() == 0) {
            this.host.playStreaming(media);
        } else if (EpisodeCountHelper.getCount(this.host.outer.countSource) == 1 && media.getStreamingPremium() == 0) {
            this.host.playStreaming(media);
        } else {
            MessageHelper.showPremiumRequired(this.host.outer.context);
        }
    }
}
