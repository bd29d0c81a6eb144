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

/**
 * Countdown that shows a web page in the dialog while it runs. When it ends, it dismisses the
 * dialog and grants the episode through onRewardCompleted.
 */
public class WebViewCountdown extends CountDownTimer {

    public final EpisodesAdapter.AdConfigKeys parent;
    public final Dialog dialog;
    public final LatestEpisodes episodes;

    public WebViewCountdown(EpisodesAdapter.AdConfigKeys parent, long millisInFuture, long countDownInterval, Dialog dialog, LatestEpisodes episodes) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
        this.dialog = dialog;
        this.episodes = episodes;
    }

    @Override
    public void onFinish() {
        // Clears the loaded flag so the next countdown loads the page again. It also cancels and
        // drops the holder's timer so it cannot tick again.
        dialog.dismiss();
        parent.onRewardCompleted(episodes);
        parent.holder.isWebViewLoaded = false;
        if (parent.holder.countDownTimer != null) {
            parent.holder.countDownTimer.cancel();
            parent.holder.countDownTimer = null;
        }
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void onTick(long l) {
        // The flag limits the page load to the first tick instead of every interval.
        if (!parent.holder.isWebViewLoaded) {
            WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A configured non-empty URL wins; otherwise baseUrl + "webview" is loaded.
            if(parent.holder.prefs.getSettings().getWebviewUrl() != null && !parent.holder.prefs.getSettings().getWebviewUrl().isEmpty()) {
                webView.loadUrl(parent.holder.prefs.getSettings().getWebviewUrl());
            } else {
                webView.loadUrl(AppSettings.baseUrl + "webview");
            }
            parent.holder.isWebViewLoaded = true;
        }
    }
}
