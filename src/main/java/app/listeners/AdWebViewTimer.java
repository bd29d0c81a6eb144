/*
 * Counts down while a dialog shows a web page as an ad, then opens the media. The first tick loads
 * the page into the dialog's WebView and sets the owning fragment's webViewLoaded flag, so later
 * ticks skip the load. onFinish dismisses the dialog, opens the media through host.owner, clears
 * the flag so the next ad loads again, and cancels and clears the fragment's stored timer.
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

/**
 * Handles the CountDownTimer and related UI logic for in-video ads.
 */
public class AdWebViewTimer extends CountDownTimer {

    public final MediaPlayObserver host;
    public final Dialog dialog;
    public final Media media;

    public AdWebViewTimer(MediaPlayObserver host, long millisInFuture, long countDownInterval, Dialog dialog, Media media) {
        super(millisInFuture, countDownInterval);
        this.host = host;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        host.owner.openMedia(media);
        host.owner.fragment.webViewLoaded = false;
        // The null check covers a fragment timer that was already cleared. Setting the field to
        // null afterwards lets later checks see that no timer is stored.
        if (host.owner.fragment.countDownTimer != null) {
            host.owner.fragment.countDownTimer.cancel();
            host.owner.fragment.countDownTimer = null;
        }
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void onTick(long millisUntilFinished) {
        // Checked on every tick, so the page loads only once until onFinish clears the flag.
        if (!host.owner.fragment.webViewLoaded) {

            // Load the web view that shows the video ad
            WebView myWebView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.setWebViewClient(new WebViewClient());

            WebSettings webSettings = myWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

            // Falls back to AppSettings.baseUrl plus "webview" when the settings give a null or
            // empty URL. Otherwise the configured URL is loaded as is.
            if (host.owner.fragment.settingsManager.getSettings().getWebviewUrl() == null || host.owner.fragment.settingsManager.getSettings().getWebviewUrl().isEmpty()) {
                myWebView.loadUrl(AppSettings.baseUrl + "webview");
            } else {
                myWebView.loadUrl(host.owner.fragment.settingsManager.getSettings().getWebviewUrl());
            }
            host.owner.fragment.webViewLoaded = true;
        }
    }
}
