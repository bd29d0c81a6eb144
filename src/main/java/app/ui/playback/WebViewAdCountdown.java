/*
 * Runs a timed web-page ad in a dialog and grants the reward when time is up. On a tick it loads
 * the web-view URL from settings into the dialog's WebView once, guarded by the owner's webLoaded
 * flag; on finish it dismisses the dialog, grants the reward for the captured history, clears the
 * flag and cancels the owner's adTimer.
 */
package app.ui.playback;

import app.ui.playback.EpisodeListHandler.RequestCodes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritania.R;
import com.pritania.data.local.entity.History;

public class WebViewAdCountdown extends CountDownTimer {
    public final Dialog dialog;
    public final RequestCodes owner;
    public final History history;

    /**
     * The two longs go straight to CountDownTimer as total duration and tick interval, both in
     * milliseconds.
     */
    public WebViewAdCountdown(RequestCodes owner, long j, long j2, Dialog dialog, History history) {
        super(j, j2);
        this.owner = owner;
        this.dialog = dialog;
        this.history = history;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        owner.grantReward(history);
        // Resetting the flag lets the next countdown load the page again.
        owner.owner.webLoaded = false;
        if (owner.owner.adTimer != null) {
            owner.owner.adTimer.cancel();
            owner.owner.adTimer = null;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long j) {
        if (!owner.owner.webLoaded) {
            WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            webView.loadUrl(owner.owner.settingsManager.getSettings().getWebviewUrl());
            owner.owner.webLoaded = true;
        }
    }
}
