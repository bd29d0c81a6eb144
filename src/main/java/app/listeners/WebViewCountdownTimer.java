/*
 * Countdown shown before an episode plays. On the first tick it sets up the dialog's WebView and
 * loads either the configured webview url or the base url with webview appended. When the timer
 * finishes, it dismisses the dialog and loads the episode through the presenter. The fragment's
 * adLoaded flag is shared state: onTick sets it so the page loads once per countdown, and onFinish
 * clears it so the next countdown loads the page again.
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

public class WebViewCountdownTimer extends CountDownTimer {

    public final EpisodeListFragment.EpisodeListPresenter owner;

    public final Dialog dialog;
    public final LatestEpisodes episode;
    public final int index;

    public WebViewCountdownTimer(EpisodeListFragment.EpisodeListPresenter owner, long millisInFuture, long countDownInterval, Dialog dialog, LatestEpisodes episode, int index) {
        super(millisInFuture, countDownInterval);

        this.owner = owner;
        this.dialog = dialog;
        this.episode = episode;
        this.index = index;

    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        owner.loadEpisode(episode, index);
        owner.fragment.adLoaded = false;
        // Cancels and then clears the timer reference stored on the fragment, so the fragment no
        // longer holds a finished timer.
        if (owner.fragment.countDownTimer != null) {
            owner.fragment.countDownTimer.cancel();
            owner.fragment.countDownTimer = null;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
        public void onTick(long millisUntilFinished) {

          // Checked on every tick, but it is true after the first load, so later ticks do nothing
          // until onFinish resets it.
          if ( !owner.fragment.adLoaded) {

            WebView webView = (WebView) dialog.findViewById(R.id.webViewVideoBeforeAds);

            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());

            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

            if (owner.fragment.settingsManager.getSettings().getWebviewUrl() != null && !owner.fragment.settingsManager.getSettings().getWebviewUrl().isEmpty()) {
                webView.loadUrl(owner.fragment.settingsManager.getSettings().getWebviewUrl());
            } else {
                webView.loadUrl(AppSettings.baseUrl + "webview");
            }
            owner.fragment.adLoaded = true;
          }

        }
}
