/*
 * Shows a web page inside a dialog for a fixed countdown, then starts playback of the media. A
 * webViewLoaded flag on the outer screen lets only the first tick configure the WebView and load
 * the page. onFinish dismisses the dialog, starts playback, resets the flag for the next timer and
 * clears the screen's stored timer.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritania.R;
import com.pritania.data.local.entity.Media;

import util.AppSettings;

public class WebViewAdTimer extends CountDownTimer {

    public final Media media;

    /**
     * Reached through owner.owner.outer, the shared screen state that holds the flag, the settings
     * and the timer reference.
     */
    public final PlayChoiceObserver owner;

    public final Dialog dialog;


    public WebViewAdTimer(PlayChoiceObserver presenter, long millisInFuture, long countDownInterval, Dialog myDialog, Media value) {
        super(millisInFuture, countDownInterval);
        owner = presenter;
        dialog = myDialog;
        media = value;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        MediaFragment.MediaPresenter presenter = owner.owner;
        Media m = media;
        int viewType = MediaFragment.MediaPresenter.VIEW_TYPE;
        presenter.startPlayback(m);
        // Resetting the flag lets the next dialog load its page again.
        owner.owner.outer.webViewLoaded = false;
        // Clear countDownTimer
        if (owner.owner.outer.countDownTimer != null) {
            owner.owner.outer.countDownTimer.cancel();
            owner.owner.outer.countDownTimer = null;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long l) {
        if (!owner.owner.outer.webViewLoaded) {
            // The dialog's layout must contain webViewVideoBeforeAds, or view_ads is null and the
            // next call throws.
            WebView view_ads = (WebView) dialog.findViewById(R.id.webViewVideoBeforeAds);
            view_ads.getSettings().setJavaScriptEnabled(true);
            view_ads.setWebViewClient(new WebViewClient());
            WebSettings webSettings = view_ads.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A non-empty configured URL wins; a null or empty one falls back to
            // AppSettings.baseUrl followed by "webview".
            if (owner.owner.outer.settingsManager.getSettings().getWebviewUrl() != null && !owner.owner.outer.settingsManager.getSettings().getWebviewUrl().isEmpty()) {
                view_ads.loadUrl(owner.owner.outer.settingsManager.getSettings().getWebviewUrl());
            } else {
                view_ads.loadUrl(AppSettings.baseUrl + "webview");
            }
            owner.owner.outer.webViewLoaded = true;
        }
    }
}
