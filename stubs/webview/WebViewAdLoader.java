// Stand-in for an internal loader of Smaato's SDK (named by the app's merged dispatchers): makes the rich
// media web view that an ad's markup loads into. No Smaato ad loads here.
package webview;

import android.content.Context;

import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public class WebViewAdLoader {
    public Context context;
    public final WebViewFactory webViewFactory = new WebViewFactory();

    /** Makes the web views. */
    public static class WebViewFactory {
        public RichMediaWebView create(Context context) {
            return new RichMediaWebView(context);
        }
    }
}
