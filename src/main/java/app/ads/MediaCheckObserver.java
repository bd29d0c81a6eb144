/*
 * Reactive observer that decides what happens when a media item is opened from a view holder. Each
 * emitted value is cast to Media and checked against a chain of conditions, and the first match
 * wins. The chain covers the stream check, premium status, the watch-ads-to-unlock setting and a
 * count read from the adapter's settings by EpisodeCountHelper. The outcome is a message, direct
 * playback, or a dialog offering an ad or an upgrade. Subscription, error and completion events
 * are ignored.
 */
package app.ads;

import android.app.Dialog;
import android.view.WindowManager;

import app.ads.click.AdClickListener;
import app.ads.click.EpisodeCountHelper;

import com.google.android.exoplayer2.ui.DialogAttributesHelper;
import com.google.android.exoplayer2.ui.DialogCloseHelper;
import com.google.android.exoplayer2.ui.DialogLayoutHelper;
import com.google.android.exoplayer2.ui.DialogWindowHelper;
import com.pritania.R;
import com.pritania.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

public class MediaCheckObserver implements io.reactivex.Observer {
    public final MediaAdapter.MediaViewHolder vh;

    public MediaCheckObserver(MediaAdapter.MediaViewHolder vh) {
        this.vh = vh;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // Any non-Media emission throws ClassCastException here.
        Media media = (Media) o;
        // Only the first episode of the first season is checked for streams. Media with an empty
        // seasons or episodes list skips this check.
        if (!media.getSeasons().isEmpty() && !media.getSeasons().get(0).getEpisodes().isEmpty()
                && media.getSeasons().get(0).getEpisodes().get(0).getVideos().isEmpty()) {
            // A first-season, first-episode entry with no videos stops here, whatever the premium
            // status.
            util.MessageHelper.showStreamUnavailable(vh.adapter.context);
        } else if (media.getPremium() == 1 && EpisodeCountHelper.getCount(vh.adapter.settings) == 1) {
            // The ad is shown and playMedia is called straight after, without waiting for the ad
            // to close.
            vh.adapter.adManager.show();
            vh.adapter.playMedia(media);
        } else if (vh.adapter.repository.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && EpisodeCountHelper.getCount(vh.adapter.settings) == 0) {
            // Offer to unlock the media by watching an ad
            Dialog dialog = new Dialog(vh.adapter.context);
            WindowManager.LayoutParams params = DialogWindowHelper.createParams(0,
                    DialogLayoutHelper.inflate(dialog, 1, R.layout.watch_to_unlock, false));
            DialogAttributesHelper.apply(dialog, params);
            // Both -2 values are WRAP_CONTENT, so the dialog sizes itself to the unlock layout.
            params.width = -2;
            params.height = -2;
            // The listener receives the dialog so that it can close the dialog itself.
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdClickListener(vh, media, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(vh, dialog));
            DialogCloseHelper.show(dialog, 0, dialog.findViewById(R.id.bt_close), params);
        } else if (vh.adapter.repository.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
            vh.adapter.playMedia(media);
        } else if (EpisodeCountHelper.getCount(vh.adapter.settings) == 1 && media.getPremium() == 0) {
            vh.adapter.playMedia(media);
        } else {
            // Reached when no earlier branch matches, for example premium 1 with count 0.
            util.MessageHelper.showPremiumRequired(vh.adapter.context);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
