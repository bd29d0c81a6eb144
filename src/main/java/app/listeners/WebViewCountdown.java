/*
 * Shows a dialog with a web page during a countdown, then opens an episode. On the first tick, the
 * page from the configured WebView URL, or the base URL, is loaded into the dialog's WebView. A
 * flag on the parent's outer object stops later ticks from loading it again. When the timer
 * finishes, the dialog closes, the episode opens, and the flag and the stored timer on that outer
 * object are reset for the next use.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritania.R;
import com.pritania.data.model.episode.LatestEpisodes;

import util.AppSettings;

public class WebViewCountdown extends CountDownTimer {

    /**
     * Its outer object holds the isWebViewLoaded flag, the stored countDownTimer and the settings.
     * That state is shared with whatever started this timer.
     */
    public final AdConfigHolder.AdConfigKeys parent;
    public final Dialog dialog;
    public final LatestEpisodes episodes;

    public WebViewCountdown(AdConfigHolder.AdConfigKeys parent, long millisInFuture, long countDownInterval, Dialog dialog, LatestEpisodes episodes) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
        this.dialog = dialog;
        this.episodes = episodes;
    }

    @Override
    public void onFinish() {
        // Clearing the flag lets the next countdown load the page again. Cancelling and nulling
        // the stored timer stops it from being reused.
        dialog.dismiss();
        parent.openEpisode(episodes);
        parent.outer.isWebViewLoaded = false;
        if (parent.outer.countDownTimer != null) {
            parent.outer.countDownTimer.cancel();
            parent.outer.countDownTimer = null;
        }
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void onTick(long l) {
        // Loads the page only while the flag is false, which in practice means once per countdown.
        // Later ticks do nothing.
        if (!parent.outer.isWebViewLoaded) {
            WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A non-empty configured URL wins. Otherwise "webview" is appended to
            // AppSettings.baseUrl with no separator, so the base must end in a slash for the path
            // to join correctly.
            if(parent.outer.settingsManager.getSettings().getWebviewUrl() != null && !parent.outer.settingsManager.getSettings().getWebviewUrl().isEmpty()) {
                webView.loadUrl(parent.outer.settingsManager.getSettings().getWebviewUrl());
            } else {
                webView.loadUrl(AppSettings.baseUrl + "webview");
            }
            parent.outer.isWebViewLoaded = true;
        }
    }
}
