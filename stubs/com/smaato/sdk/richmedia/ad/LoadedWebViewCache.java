// Stand-in for Smaato's LoadedWebViewCache: keeps loaded ad web views by key.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.richmedia.widget.RichMediaWebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LoadedWebViewCache {
    private final Map<String, a_2> entries = new HashMap<>();

    public void save(String key, a_2 entry) {
        entries.put(key, entry);
    }

    /** A loaded web view with the ad object it belongs to. */
    public static class a_2 {
        public final RichMediaWebView webView;
        public final WeakReference<RichMediaAdObject> adObject;

        public a_2(RichMediaWebView webView, WeakReference<RichMediaAdObject> adObject) {
            this.webView = webView;
            this.adObject = adObject;
        }
    }
}
