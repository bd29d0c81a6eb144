/*
 * Static, app-wide slots shared by the extractor and the runnable that finishes its request; the
 * private constructor stops anyone creating an instance.
 */
package webview;

import android.webkit.WebView;

/**
 * The one web view that the link extractor loads pages in, and the callback of the request it
 * serves (an extractor.Extractor.Request.ResultCallback); TaggedRunnable's kind 5 resets the view
 * and delivers the result to it.
 */
public final class WebViewHolder {
    public static WebView webView;
    public static Object resultCallback;

    private WebViewHolder() {
    }
}
