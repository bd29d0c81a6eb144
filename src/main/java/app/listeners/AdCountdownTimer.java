/*
 * Shows a timed web ad before playback. On the first tick it loads an ad page into the dialog's
 * WebView, and when the countdown ends it closes the dialog and has the presenter play the media.
 * It shares two fields on observer.owner.fragment with MediaLoadObserver: the webViewLoaded flag,
 * which limits the page load to a single tick, and the countDownTimer reference, which onFinish
 * cancels and clears.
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

public class AdCountdownTimer extends CountDownTimer {

    public final Dialog dialog;
    public final Media media;
    public final MediaLoadObserver observer;

    /**
     * j10 is the total time and j11 the tick interval, both in milliseconds; MediaLoadObserver
     * passes 10000 and 1000, so the ad stays up for about ten seconds.
     */
    public AdCountdownTimer(MediaLoadObserver mediaLoadObserver, long j10, long j11, Dialog dialog, Media media) {
        super(j10, j11);
        this.observer = mediaLoadObserver;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onFinish() {
        // The dialog is closed before playback starts, so the ad page does not cover the player.
        this.dialog.dismiss();
        MediaFragment.MediaPresenter mediaPresenter = this.observer.owner;
        Media media = this.media;
        int i10 = MediaFragment.MediaPresenter.viewType;
        mediaPresenter.playMedia(media);
        // Clearing the flag lets the next countdown load the page again, and nulling the field
        // leaves the fragment holding no finished timer.
        this.observer.owner.fragment.webViewLoaded = false;
        CountDownTimer countDownTimer = this.observer.owner.fragment.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.observer.owner.fragment.countDownTimer = null;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long j10) {
        // The ad page is loaded only once per countdown.
        if (!this.observer.owner.fragment.webViewLoaded) {
            WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings2 = webView.getSettings();
            settings2.setSupportMultipleWindows(false);
            settings2.setJavaScriptCanOpenWindowsAutomatically(false);
            // A configured URL is used only when it is non-null and non-empty; otherwise the page
            // is baseUrl followed by "webview".
            if (this.observer.owner.fragment.settingsManager.getSettings().getWebviewUrl() != null
                    && !this.observer.owner.fragment.settingsManager.getSettings().getWebviewUrl().isEmpty()) {
                webView.loadUrl(this.observer.owner.fragment.settingsManager.getSettings().getWebviewUrl());
            } else {
                webView.loadUrl(AppSettings.baseUrl + "webview");
            }
            this.observer.owner.fragment.webViewLoaded = true;
        }
    }
}
