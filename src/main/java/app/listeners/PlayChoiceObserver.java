/*
 * Decides what happens to a Media item the stream emits: an error message, playback through the
 * owning presenter, a full-screen bottom dialog with a countdown timer, openMedia, or a
 * premium-required message. The checks run top to bottom and the first match wins, so their order
 * decides the outcome. Stream errors show the same message as the subtitle check.
 */
package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import com.pritania.R;
import com.pritania.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import app.ads.click.DialogHelper;
import app.ads.click.EpisodeCountHelper;
import util.MessageHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PlayChoiceObserver implements Observer<Media> {

    public final MediaFragment.MediaPresenter owner;

    public PlayChoiceObserver(MediaFragment.MediaPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        // True only when the first episode of the first source has a subtitle list that exists but
        // is empty; a null list passes. Both lists need at least one entry, or get(0) throws.
        boolean subtitleMissing = media.getEpisodeSources().get(0).getEpisodes().get(0).getSubtitles() != null
                && media.getEpisodeSources().get(0).getEpisodes().get(0).getSubtitles().isEmpty();

        if (subtitleMissing) {
            MessageHelper.showError(owner.presenter.context);
        } else if (media.getMediaType() == 1 && EpisodeCountHelper.getCount(owner.presenter.authManager) == 1) {
            owner.presenter.tokenManager.onPremiumPlayback();
            owner.play(media);
        } else if (owner.presenter.settingsManager.getSettings().getEnableWebview() == 1) {
            Dialog dialog = new Dialog(owner.presenter.context);
            int layoutResId = R.layout.episode_webview;
            WindowManager.LayoutParams dialogParams = com.google.android.exoplayer2.ui.i_2.a(0,
                    com.google.android.exoplayer2.ui.h_2.a(dialog, 1, layoutResId, false));
            com.google.android.exoplayer2.ui.m_2.a(dialog, dialogParams);
            dialogParams.gravity = Gravity.BOTTOM;
            dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            // The timer is built for 10000 ms with 1000 ms ticks and is stored on the shared
            // presenter, replacing any earlier timer. It is started before the dialog is shown.
            owner.presenter.countDownTimer = new WebViewAdTimer(this, 10000, 1000, dialog, media);
            owner.presenter.countDownTimer.start();

            DialogHelper.showDialogWithParams(dialog, dialogParams);
        } else if (owner.presenter.settingsManager.getSettings().getWatchAdsToUnlock() == 1
                && (media.getMediaType() != 1 && EpisodeCountHelper.getCount(owner.presenter.authManager) == 0)) {
            MediaFragment.MediaPresenter.openMedia(owner, media, "anime");
        } else if (owner.presenter.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media.getMediaType() == 0) {
            owner.play(media);
        } else if ((EpisodeCountHelper.getCount(owner.presenter.authManager) == 1 && media.getMediaType() == 0)) {
            owner.play(media);
        } else {
            MessageHelper.showPremiumRequired(owner.presenter.context);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        MessageHelper.showError(owner.presenter.context);
    }

    @Override
    public void onComplete() {
    }
}
