// Stand-in for Smaato's UrlLauncher: opens an ad's link, then runs one of the two callbacks.
package com.smaato.sdk.core.deeplink;

import android.content.Context;

public interface UrlLauncher {
    void launchUrl(Context context, Runnable onSuccess, Runnable onFailure);
}
