// Stand-in for Smaato's ComponentClickHandler: handles clicks on a video ad's parts.
package com.smaato.sdk.video.vast.player;

import com.smaato.sdk.core.deeplink.UrlLauncher;

public class ComponentClickHandler {

    /** Told the launcher of a resolved click url. */
    public interface ClickCallback {
        void onUrlResolved(UrlLauncher launcher);
    }
}
