// Stand-in for Smaato's LoadedWebViewCache: where loaded ad web views would be kept by key. No
// Smaato ad loads here and nothing reads the cache, so a save keeps nothing.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.richmedia.widget.RichMediaWebView;

import java.lang.ref.WeakReference;

public class LoadedWebViewCache {

    public void save(String key, a_2 entry) {
    }

    /** A loaded web view with the ad object it belongs to. */
    public static class a_2 {

        public a_2(RichMediaWebView webView, WeakReference<RichMediaAdObject> adObject) {
        }
    }
}
