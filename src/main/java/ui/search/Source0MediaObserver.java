/*
 * Receives a Media from an RxJava stream and decides whether its source-0 link may be played. An
 * empty link shows a stream-unavailable message. Otherwise the item's premium flag, the watch-ads
 * setting and the count from countSource choose between playing, showing an unlock ad, or asking
 * for premium. Stream errors and completion are ignored.
 */
package ui.search;

import com.pritania.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import app.ads.click.EpisodeCountHelper;
import util.MessageHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Source0MediaObserver implements Observer {
    public Source0MediaObserver(final MediaStreamActions.ActivityCounter host) {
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
        if (item.getLink() == null || item.getLink().isEmpty()) {
            MessageHelper.showStreamUnavailable(this.host.outer.context);
            return;
        }
        // The first match wins. Example: premium 0, watch-ads 1 and count 0 shows the unlock ad;
        // the same values with count 1 play; premium 1 with count 0 reaches the premium-required
        // message.
        if (item.getPremium() == 1 && EpisodeCountHelper.getCount(this.host.outer.countSource) == 1) {
            this.host.outer.premiumAccess.grant();
            this.host.playSource0(item);
        } else if (this.host.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && item.getPremium() != 1 && EpisodeCountHelper.getCount(this.host.outer.countSource) == 0) {
            MediaStreamActions.ActivityCounter.showUnlockAd(this.host, item, "0");
        } else if (this.host.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && item.getPremium() == 0) {
            this.host.playSource0(item);
        } else if (EpisodeCountHelper.getCount(this.host.outer.countSource) == 1 && item.getPremium() == 0) {
            this.host.playSource0(item);
        } else {
            MessageHelper.showPremiumRequired(this.host.outer.context);
        }
    }
}
