// Stand-in for an internal callback of Smaato's SDK (named by the app's merged dispatchers): told how the
// load of an ad's markup into its web view went, for the loader's emitter. No Smaato ad loads here.
package webview;

import com.smaato.sdk.flow.Emitter;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public class WebViewLoadCallback implements RichMediaWebView.Callback {

    public WebViewLoadCallback(WebViewAdLoader loader, RichMediaWebView webView, Emitter emitter) {
    }
}
