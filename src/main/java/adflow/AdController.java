/*
 * Manages the player's mid-roll web ad as events arrive from the ad windows. MAKE_AD_CALL enables
 * JavaScript, sets a plain WebViewClient and loads the ad page into the player holder's web view.
 * A later SHOW_ADS moves to AdPlayingState, but only once a page has loaded. States take over
 * through moveTo. They read resumePositionMs, which seekTo sets, and they post on the main-thread
 * handler. AdScheduler links itself in through the scheduler field when it is built.
 */
package adflow;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import adschedule.AdScheduler;
import adstates.AdPlayingState;
import managers.AdsManager;
import playback.PlaybackController;
import util.AppSettings;

/**
 * The player screen's mid-roll web ad. An ad call loads the ad page (the settings' web view link,
 * else the backend's "webview" page) into the screen's web view; once shown, the content pauses
 * while the page shows for AD_DURATION_MS, then carries on at the position the controller was moved
 * to (the end of the ad's window).
 */
public class AdController {
    /**
     * The length of the ad pause: 10,000 ms, that is 10 seconds.
     */
    public static final long AD_DURATION_MS = 10000L;

    public final PlaybackController playback;
    public final AdsManager settings;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread. That is where
     * the WebView and the player must be used.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdScheduler scheduler;
    /** Null while no ad is under way. */
    public AdState state;
    public long resumePositionMs = -9223372036854775807L;
    public boolean adLoaded;

    public AdController(PlaybackController playback, AdsManager settings) {
        this.playback = playback;
        this.settings = settings;
    }

    /** Where the content carries on once the ad is over. */
    public void seekTo(long positionMs) {
        resumePositionMs = positionMs;
    }

    public void dispatch(AdEvent event) {
        if (event == AdEvent.MAKE_AD_CALL) {
            WebView webView = playback.playerHolder.webView;
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            String url = settings.getSettings().getWebviewUrl();
            webView.loadUrl(url == null || url.isEmpty() ? AppSettings.baseUrl + "webview" : url);
            adLoaded = true;
        } else if (event == AdEvent.SHOW_ADS && adLoaded) {
            moveTo(new AdPlayingState());
        }
    }

    public void moveTo(AdState next) {
        // state is assigned before enter runs, so enter already sees itself as the current state
        // and can call moveTo again.
        state = next;
        next.enter(this);
    }
}
