// Stand-in for Smaato's LinkHandlerImpl (internal steps a, b, k of resolving an ad's link). No Smaato ad is
// loaded here, so there is no link to resolve.
package com.smaato.sdk.ad;

import android.content.Intent;

import com.smaato.sdk.deeplink.SmaDeepLink;
import com.smaato.sdk.res.IntentLauncher;

public class LinkHandlerImpl {

    /** A resolved link. */
    public static class b_2 {
    }

    public static Object a(LinkHandlerImpl handler, SmaDeepLink deepLink, b_2 resolved) {
        return null;
    }

    public static Object b(LinkHandlerImpl handler, SmaDeepLink deepLink, IntentLauncher launcher, Boolean handled) {
        return null;
    }

    public static Object k(LinkHandlerImpl handler, IntentLauncher launcher, Intent intent) {
        return null;
    }
}
