/*
 * Decides what happens once a media item has loaded. Premium media with an EpisodeCountHelper
 * count of 1 plays at once. Failing that, an enabled web view setting always shows the timed ad
 * dialog, even for premium media, because that test comes before the rewarded-ad and premium
 * checks. Later branches pick a rewarded ad, direct playback or a premium-required message. A null
 * or empty videos list and any stream error end in the same error message. The ad path stores its
 * started timer in fragment.countDownTimer, which AdCountdownTimer later cancels and clears.
 */
package app.listeners;

import android.app.Dialog;
import android.view.WindowManager;

import com.pritania.R;
import com.pritania.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import app.ads.click.DialogShowHelper;
import app.ads.click.DialogHelper;
import app.ads.click.EpisodeCountHelper;
import util.MessageHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class MediaLoadObserver implements Observer {
    public final MediaFragment.MediaPresenter owner;

    public MediaLoadObserver(MediaFragment.MediaPresenter mediaPresenter) {
        this.owner = mediaPresenter;
    }

    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable th) {
        MessageHelper.showError(this.owner.fragment.context);
    }

    @Override
    public void onSubscribe(@NotNull Disposable subscriptionToken) {}

    @Override
    public void onNext(Object obj) {
        // Each emitted value is cast to Media, so the source must emit only Media objects.
        Media media = (Media) obj;
        if (media.getVideos() != null && !media.getVideos().isEmpty()) {
            // Before this premium playback, tokenManager.onPremiumPlayback is called.
            if (media.getPremium() == 1 && EpisodeCountHelper.getCount(this.owner.fragment.authManager) == 1) {
                this.owner.fragment.tokenManager.onPremiumPlayback();
                this.owner.playMedia(media);
            } else if (this.owner.fragment.settingsManager.getSettings().getEnableWebview() == 1) {
                // Show a web ad page for a fixed time before playback starts.
                Dialog dialog = new Dialog(this.owner.fragment.context);
                WindowManager.LayoutParams layoutParams = com.google.android.exoplayer2.ui.i_2.a(0,
                        com.google.android.exoplayer2.ui.h_2.a(dialog, 1, R.layout.episode_webview, false));
                com.google.android.exoplayer2.ui.m_2.a(dialog, layoutParams);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the ad dialog fills the
                // screen.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                // The timer runs 10 s with 1 s ticks and is stored on the fragment before the
                // dialog shows; its onFinish plays the media and clears this field.
                this.owner.fragment.countDownTimer = new AdCountdownTimer(this, 10000L, 1000L, dialog, media).start();
                DialogHelper.showDialogWithParams(dialog, layoutParams);
            } else if (this.owner.fragment.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1
                    && EpisodeCountHelper.getCount(this.owner.fragment.authManager) == 0) {
                // The rewarded ad is offered only for non-premium media with a count of 0 and the
                // unlock setting at 1, labelled "movie".
                MediaFragment.MediaPresenter.showRewardedAd(this.owner, media, "movie");
            } else if (this.owner.fragment.settingsManager.getSettings().getWatchAdsToUnlock() != 0 || media.getPremium() != 0) {
                if (EpisodeCountHelper.getCount(this.owner.fragment.authManager) == 1 && media.getPremium() == 0) {
                    this.owner.playMedia(media);
                } else {
                    MessageHelper.showPremiumRequired(this.owner.fragment.context);
                }
            } else {
                this.owner.playMedia(media);
            }
        } else {
            MessageHelper.showError(this.owner.fragment.context);
        }
    }
}
