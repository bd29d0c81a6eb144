/*
 * Decides how a fetched media item is played when an Rx source delivers it. onNext checks, in a
 * fixed order, the first stream link, the premium flag, the EpisodeCountHelper count and the app
 * settings. The first matching rule wins. The outcomes are an error, direct play, a timed webview
 * dialog before play, the ad unlock path, or a premium prompt.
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
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import util.MessageHelper;

public class MediaPlayObserver implements Observer {

    public final MediaFragment.MediaPresenter owner;

    public MediaPlayObserver(MediaFragment.MediaPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onNext(@NotNull Object t) {
        Media value = (Media) t;
        // Because && binds tighter than ||, the empty-link test applies only when the link is
        // non-null; a null link does not count as unavailable here.
        if (value.getEpisodeSources().isEmpty() || value.getEpisodeSources().get(0).getEpisodes().isEmpty() || value.getEpisodeSources().get(0).getEpisodes().get(0).getLink() != null && value.getEpisodeSources().get(0).getEpisodes().get(0).getLink().isEmpty()) {
            MessageHelper.showStreamUnavailable(owner.fragment.context);
        } else if (value.getPremium() == 1 && EpisodeCountHelper.getCount(owner.fragment.authManager) == 1) {
            owner.fragment.tokenManager.onPremiumPlayback();
            owner.playMedia(value);
        } else if (owner.fragment.settingsManager.getSettings().getEnableWebview() == 1) {
            Dialog myDialog = new Dialog(owner.fragment.context);
            WindowManager.LayoutParams matchParentParams = com.google.android.exoplayer2.ui.i_2.a(0,
                    com.google.android.exoplayer2.ui.h_2.a(myDialog, 1, R.layout.episode_webview, false));
            com.google.android.exoplayer2.ui.m_2.a(myDialog, matchParentParams);
            matchParentParams.gravity = Gravity.BOTTOM;
            matchParentParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            matchParentParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            // 10000 ms with 1000 ms ticks gives a ten-second countdown; the timer is kept on the
            // fragment so it can be cancelled from elsewhere.
            owner.fragment.countDownTimer = new AdWebViewTimer(this, 10000, 1000, myDialog, value);
            owner.fragment.countDownTimer.start();
            DialogHelper.showDialogWithParams(myDialog, matchParentParams);
        } else if (owner.fragment.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && value.getPremium() != 1 && EpisodeCountHelper.getCount(owner.fragment.authManager) == 0) {
            MediaFragment.MediaPresenter.openMedia(owner, value, "serie");
        } else if (owner.fragment.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && value.getPremium() == 0) {
            owner.playMedia(value);
        } else if (EpisodeCountHelper.getCount(owner.fragment.authManager) == 1 && value.getPremium() == 0) {
            owner.playMedia(value);
        } else {
            MessageHelper.showPremiumRequired(owner.fragment.context);
        }
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onError(@NotNull Throwable e1) {
        MessageHelper.showError(owner.fragment.context);
    }

    @Override
    public void onComplete() {
    }
}
