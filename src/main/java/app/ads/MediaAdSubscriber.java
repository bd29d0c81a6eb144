/*
 * Observes a source that delivers a Media and decides whether its playback may start. An empty
 * first-episode link shows an unavailable message. Otherwise the premium flag, the watch-ads
 * setting and the episode count from preferences choose between three outcomes: starting playback,
 * offering a watch-to-unlock dialog, or showing a premium-required message. Subscribe, error and
 * completion do nothing.
 */
package app.ads;

import android.app.Dialog;
import android.view.WindowManager;

import app.ads.click.AdClickListener;
import app.ads.click.DialogShowHelper2;
import app.ads.click.EpisodeCountHelper;
import app.ads.click.GoProClickListener;
import com.google.android.exoplayer2.ui.i_2;
import com.google.android.exoplayer2.ui.m_2;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import io.reactivex.Observer;
import util.MessageHelper;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class MediaAdSubscriber implements Observer {

    public final MediaInterstitialAdapter.MediaViewHolder viewHolder;
    public final Media media;

    public MediaAdSubscriber(MediaInterstitialAdapter.MediaViewHolder viewHolder, Media media) {
        this.viewHolder = viewHolder;
        this.media = media;
    }

    @Override
    public void onSubscribe(@NotNull Disposable s) {

    }

    @Override
    public void onNext(@NotNull Object stream) {
        // Each item is cast to Media; the link check reads the first episode of the first season,
        // so both lists need at least one entry.
        Media iStream = (Media) stream;
        // Only a non-null empty link counts as unavailable; a null link goes on to the access
        // checks.
        if (iStream.getSeasons().get(0).getEpisodes().get(0).getLink() != null &&
                iStream.getSeasons().get(0).getEpisodes().get(0).getLink().isEmpty()) {
            MessageHelper.showStreamUnavailable(viewHolder.outer.context);
        } else {
            // Premium media plays only when the count helper returns 1 for the adapter's
            // preferences.
            if (iStream.getPremium() == 1 && EpisodeCountHelper.getCount(viewHolder.outer.prefs) == 1) {
                viewHolder.outer.appConfig.getSettings();
                viewHolder.startPlayback(iStream);
            } else if (viewHolder.outer.appConfig.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1
                    && EpisodeCountHelper.getCount(viewHolder.outer.prefs) == 0) {
                // This branch runs when the setting is 1, the count is 0 and the media given to
                // the constructor is not premium; the other branches check the delivered item
                // instead.
                MediaInterstitialAdapter.MediaViewHolder cast = viewHolder;
                Dialog dialog = new Dialog(cast.outer.context);
                int layout = R.layout.watch_to_unlock;
                WindowManager.LayoutParams layoutParams = i_2.a(0,
                        com.google.android.exoplayer2.ui.h_2.a(dialog, 1, layout, false));
                m_2.a(dialog, layoutParams);

                // -2 is WRAP_CONTENT, so the dialog sizes to its layout in both directions.
                layoutParams.width = -2;
                layoutParams.height = -2;
                // The watch-ads button gets the delivered media and the dialog; the go-pro link
                // gets only the dialog.
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdClickListener(cast, iStream, dialog));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(cast, dialog));
                DialogShowHelper2.showDialogWithClick(dialog, 27, dialog.findViewById(R.id.bt_close), layoutParams);
            } else {
                // Free media plays when watch-to-unlock is 0, and also when the count is 1.
                // Anything else gets the premium-required message, including premium media whose
                // count is not 1.
                if (viewHolder.outer.appConfig.getSettings().getWatchAdsToUnlock() == 0 && iStream.getPremium() == 0) {
                    viewHolder.startPlayback(iStream);
                } else {
                    if (EpisodeCountHelper.getCount(viewHolder.outer.prefs) == 1 && iStream.getPremium() == 0) {
                        viewHolder.startPlayback(iStream);
                    } else {
                        MessageHelper.showPremiumRequired(viewHolder.outer.context);
                    }
                }
            }
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
