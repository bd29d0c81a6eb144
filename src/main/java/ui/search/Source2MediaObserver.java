/*
 * Checks a Media from an RxJava stream for a playable first episode on its first episode source.
 * It then uses the premium flag, the watch-ads setting and the count from countSource to play
 * through source 2, show an unlock ad tagged "2", or show the premium-required message. Stream
 * errors and completion show nothing.
 */
package ui.search;

import com.pritania.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import app.ads.click.EpisodeCountHelper;
import util.MessageHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Source2MediaObserver implements Observer {
    public Source2MediaObserver(final MediaStreamActions.ActivityCounter host) {
        this.host = host;
    }

    public final MediaStreamActions.ActivityCounter host;

    @Override
    public void onSubscribe(@NotNull Disposable subscriptionToken) {}

    @Override
    public void onComplete() {}

    @Override
    public void onError(@NotNull Throwable e) {}

    @Override
    public void onNext(@NotNull Object media) {
        final Media item = (Media) media;
        // Only the first episode of the first source is checked. An empty list shows the
        // message as well.
        if (item.getEpisodeSources().isEmpty()
                || item.getEpisodeSources().get(0).getEpisodes().isEmpty()
                || item.getEpisodeSources().get(0).getEpisodes().get(0).getLink().isEmpty()) {
            MessageHelper.showStreamUnavailable(this.host.outer.context);
            return;
        }
        // Example: watch-ads 0 with premium 0 plays whatever the count. Watch-ads 1, premium 0 and
        // count 2 match no branch, which ends in the premium-required message.
        if (item.getPremium() == 1 && EpisodeCountHelper.getCount(this.host.outer.countSource) == 1) {
            this.host.outer.premiumAccess.grant();
            this.host.playSource2(item);
        } else if (this.host.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && item.getPremium() != 1 && EpisodeCountHelper.getCount(this.host.outer.countSource) == 0) {
            MediaStreamActions.ActivityCounter.showUnlockAd(this.host, item, "2");
        } else if (this.host.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && item.getPremium() == 0) {
            this.host.playSource2(item);
        } else if (EpisodeCountHelper.getCount(this.host.outer.countSource) == 1 && item.getPremium() == 0) {
            this.host.playSource2(item);
        } else {
            MessageHelper.showPremiumRequired(this.host.outer.context);
        }
    }
}
