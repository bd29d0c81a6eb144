/*
 * Observer that decides, for each media item emitted to a list view holder, whether to play it,
 * offer a watch-an-ad-to-unlock dialog or refuse it. It checks the media's streams and premium
 * flag, an episode count read from the settings provider and the watch-ads-to-unlock setting, in
 * that order. It then either calls the adapter's play-or-choose-quality path, builds the unlock
 * dialog, or shows a stream-unavailable or premium-required message.
 */
package app.ads;

import android.app.Dialog;
import android.view.WindowManager;

import app.ads.click.AdClickListener;
import app.ads.click.DialogShowHelper2;
import app.ads.click.EpisodeCountHelper;
import app.ui.clicks.ClickDispatcher;

import com.pritania.R;
import com.pritania.data.local.entity.Media;

import java.util.Objects;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;

import util.MessageHelper;

public class MediaObserver implements Observer {

    public final MediaListAdapter2.MediaViewHolder owner;

    public MediaObserver(MediaListAdapter2.MediaViewHolder mediaViewHolder) {
        this.owner = mediaViewHolder;
    }


    @Override
    public void onSubscribe(@NotNull Disposable subscriptionToken) {
    }

    @Override
    public void onNext(Object o) {
        // Each emitted item is cast to Media; any other type throws ClassCastException.
        Media m = (Media) o;
        // Media without streams is rejected before any premium or count check runs.
        if (m.getStreams().isEmpty()) {
            MessageHelper.showStreamUnavailable(owner.outer.context);
        } else if (m.getPremium() == 1 && EpisodeCountHelper.getCount(owner.outer.settingsProvider) == 1) {
            // Premium media with count 1 counts the premium play on the token store before playing.
            owner.outer.adManager.onPremiumPlayback();
            MediaListAdapter2.playMediaOrChooseQuality(owner.outer, m);
        } else if (owner.outer.configProvider.getSettings().getWatchAdsToUnlock() == 1 && m.getPremium() != 1
                && EpisodeCountHelper.getCount(owner.outer.settingsProvider) == 0) {
            // Offer to unlock the media by watching an ad
            MediaListAdapter2.MediaViewHolder holder = owner;
            Objects.requireNonNull(holder);
            Dialog dialog = new Dialog(holder.outer.context);
            WindowManager.LayoutParams params = com.google.android.exoplayer2.ui.i_2.a(0,
                    com.google.android.exoplayer2.ui.h_2.a(dialog, 1, R.layout.watch_to_unlock, false));
            com.google.android.exoplayer2.ui.m_2.a(dialog, params);
            // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the dialog sizes to its content in
            // both directions.
            params.width = -2;
            params.height = -2;
            // The watch-ads button and the go-pro text each get their own listener holding this
            // dialog, so either can close or act on it.
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdClickListener(holder, m, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickDispatcher(holder, dialog));
            DialogShowHelper2.showDialogWithClick(dialog, 29, dialog.findViewById(R.id.bt_close), params);
        } else if (owner.outer.configProvider.getSettings().getWatchAdsToUnlock() == 0 && m.getPremium() == 0) {
            // Reached when unlocking by ads is off and the item is not premium: it plays straight
            // away.
            MediaListAdapter2.playMediaOrChooseQuality(owner.outer, m);
        } else if (EpisodeCountHelper.getCount(owner.outer.settingsProvider) == 1 && m.getPremium() == 0) {
            // Catches non-premium items with count 1 that earlier branches missed, e.g. unlock
            // setting 1, premium 0, count 1 fails the count-0 and setting-0 tests and plays here.
            MediaListAdapter2.playMediaOrChooseQuality(owner.outer, m);
        } else {
            // Everything left is refused, e.g. premium 1 with count 0, or premium 0 with unlock
            // setting 1 and count 2.
            MessageHelper.showPremiumRequired(owner.outer.context);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed lookup is reported the same way as media with no streams.
        MessageHelper.showStreamUnavailable(owner.outer.context);
    }

    @Override
    public void onComplete() {
    }
}
