// Stand-in for Smaato's RichMediaWebView: the web view of a rich media ad. It loads nothing here.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.webkit.WebView;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidEnvironmentProperties;

public class RichMediaWebView extends WebView {

    /** Told how a load went. */
    public interface Callback {
    }

    public RichMediaWebView(Context context) {
        super(context);
    }

    public void loadData(String html, MraidEnvironmentProperties properties) {
    }

    /**
     * The callback is not kept and never told.
     */
    public void setCallback(Callback callback) {
    }
}
